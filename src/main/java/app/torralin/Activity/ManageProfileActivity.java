/*
 * Edits the user's profile, or registers a new account when the intent's "IsRegister" flag is set.
 * One form serves both, with username and password fields shown only for registration. The form
 * starts from a "Profile" parcel or an empty UserProfile, and stays hidden until the country list,
 * and then the state list for the profile's country, have loaded. Country, state and photo are
 * picked in other screens (requests 1004, 1005, 1009) and return through onActivityResult. Submit
 * validates, confirms, copies the form into profile with keepProfile, and sends it with the picked
 * photo file to UserRepository.register or ProfileRepository.updateProfile.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.torralin.CustomImagePicker.CustomImagePicker;
import app.torralin.Helper.Util;
import app.torralin.Model.Country;
import app.torralin.Model.State;
import app.torralin.Model.UserProfile;
import app.torralin.R;
import app.torralin.Repository.CommonRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProfileRepository;
import app.torralin.Repository.UserRepository;
import app.torralin.databinding.ActivityManageProfileBinding;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.List;

import org.parceler.Parcels;

public class ManageProfileActivity extends BaseActivity {
    /**
     * Edited in place, since keepProfile writes the form into this object just before it is sent;
     * onCreate assigns it on both paths, so it is not null afterward.
     */
    private UserProfile profile;
    /**
     * Decides the button label, the visible fields, the extra validation and which repository
     * submit calls.
     */
    private boolean isRegister;
    private CommonRepository commonRepository;
    private ProfileRepository profileRepository;
    private UserRepository userRepository;

    /**
     * Filled by loadCountry and stays null if that request fails.
     */
    private List<Country> countries;
    /**
     * States of the selected country; null when none are loaded or the service returned none, and
     * validate then requires no state.
     */
    private List<State> states;
    /**
     * Chosen country and state; keepProfile sends only their codes.
     */
    private Country selectedCountry;
    private State selectedState;

    private ActivityManageProfileBinding binding;

    /**
     * Photo picked in this session; submit turns its path into a File, otherwise null is sent.
     */
    private Image selectedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_profile);
        isRegister = getIntent().getBooleanExtra("IsRegister", false);
        Parcelable parcel = getIntent().getParcelableExtra("Profile");
        if (parcel != null) {
            profile = Parcels.unwrap(parcel);
        } else {
            // A blank profile lets init and keepProfile run the same way for a new registration.
            profile = new UserProfile();
        }

        init();
    }

    private void init() {
        commonRepository = new CommonRepository();
        profileRepository = new ProfileRepository();
        userRepository = new UserRepository();

        if (profile != null) {
            Util.loadImage(this, profile.getProfilePhoto(), binding.imageView, binding.progressBarImage);
            binding.etDisplayName.setText(profile.getName());
            binding.etNickName.setText(profile.getNickname());
            binding.etFirstName.setText(profile.getFirstName());
            binding.etLastName.setText(profile.getLastName());
            binding.etCompanyName.setText(profile.getCompany());
            // Both address lines are joined with a space. keepProfile later stores the whole
            // text as address1 and clears address2.
            String address = "";
            // A null first line becomes an empty string so the text never contains "null".
            address += profile.getAddress1() != null ? profile.getAddress1() : "";
            address += !TextUtils.isEmpty(profile.getAddress2()) ? " " + profile.getAddress2() : "";
            binding.etAddress.setText(address);
            binding.etCity.setText(profile.getCity());
            binding.etPostCode.setText(profile.getPostcode());
            binding.etEmail.setText(profile.getEmail());
            binding.etPhone.setText(profile.getPhone());
            binding.etPostCode.setText(profile.getPostcode());
        }

        // The state row is hidden in both modes and only loadState shows it, once a country is
        // known.
        if (isRegister) {
            binding.btnConfirm.setText(getString(R.string.register_register));
            binding.layoutUsernamePassword.setVisibility(View.VISIBLE);
            binding.loState.setVisibility(View.GONE);
        } else {
            // In edit mode the image view is reset to the bundled logo and its spinner hidden.
            binding.imageView.setImageDrawable(getDrawable(R.drawable.head_logo));
            binding.progressBarImage.setVisibility(View.GONE);
            binding.btnConfirm.setText(getString(R.string.save));
            binding.loState.setVisibility(View.GONE);
            binding.layoutUsernamePassword.setVisibility(View.GONE);
        }

        // Starts the chain that reveals the form: loadCountry hides it, and loadCountry or
        // loadState shows it again.
        loadCountry();

        binding.slCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchCountry(countries);
            }
        });


        binding.slState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchState(selectedCountry, states);
            }
        });

        binding.btnBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomImagePicker.create(ManageProfileActivity.this)
                        .returnAfterFirst(true)
                        .folderMode(true)
                        .folderTitle("Photo")
                        .showCamera(true)
                        .single()
                        .start(1009);

            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        Util.verifyStoragePermissions(this);
    }

    /**
     * Sends nothing unless validate passes and the user confirms; the progress dialog is closed by
     * the callbacks.
     */
    private void submit() {
        if (validate()) {
            Util.showConfirm(this, getString(R.string.confirm_to_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog();
                    // Must run before the repository call so profile carries the current form
                    // values.
                    keepProfile();

                    File f = null;

                    if (selectedImage != null)
                        f = new File(selectedImage.getPath());

                    // Register success only closes the screen, while update success also closes
                    // the dialog and returns RESULT_OK.
                    if (isRegister) {
                        userRepository.register(profile, f, new IHttpCallback<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                finish();
                            }

                            @Override
                            public void onError(String message) {
                                error(message);
                            }
                        });
                    } else {
                        profileRepository.updateProfile(profile, f, new IHttpCallback<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                hideProgressDialog();
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(String message) {
                                error(message);
                            }
                        });
                    }
                }
            }, null);

        }
    }

    /**
     * Shared failure path for both calls: closes the progress dialog and shows the server message.
     */
    private void error(String message) {
        hideProgressDialog();
        Util.showToast(binding.mainContent, message);
    }

    /**
     * Hides the form, fetches all countries, and selects the profile's country by code.
     */
    private void loadCountry() {
        binding.mainContent.setVisibility(View.GONE);
        commonRepository.getCountryList(new IHttpCallback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> response) {
                countries = response;

                if (profile != null)
                    setSelectedCountry(profile.getCountry());

                // With a country found, loadState finishes the load and shows the form; otherwise
                // the form is shown now with no state row.
                if (selectedCountry != null) {
                    loadState(profile.getState());
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.mainContent.setVisibility(View.VISIBLE);
                    binding.progressBarState.setVisibility(View.GONE);
                }

            }

            // On failure countries stays null, but the form is still revealed so the user can read
            // the message.
            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
                Util.showToast(binding.mainContent, message);
            }
        });

    }

    /**
     * Checks each required field and marks it with an error or clears an old one, so all problems
     * show at once.
     */
    private boolean validate() {
        boolean valid = true;

        if (binding.etDisplayName.getText().length() == 0) {
            binding.etDisplayName.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etDisplayName.setError(null);
        }

        if (binding.etNickName.getText().length() == 0) {
            binding.etNickName.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etNickName.setError(null);
        }

        if (binding.etFirstName.getText().length() == 0) {
            binding.etFirstName.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etFirstName.setError(null);
        }

        if (binding.etLastName.getText().length() == 0) {
            binding.etLastName.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etLastName.setError(null);
        }

        if (binding.etAddress.getText().length() == 0) {
            binding.etAddress.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etAddress.setError(null);
        }

        if (binding.etPostCode.getText().length() == 0) {
            binding.etPostCode.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etPostCode.setError(null);
        }

        if (binding.etPhone.getText().length() == 0) {
            binding.etPhone.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.etPhone.setError(null);
        }

        if (selectedCountry == null) {
            binding.slCountry.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.slCountry.setError(null);
        }

        // A state is required only when the selected country has a loaded state list.
        if (states != null) {
            if (selectedState == null) {
                binding.slState.setError(getString(R.string.required));
                valid = false;
            } else {
                binding.slState.setError(null);
            }
        } else {
            binding.slState.setError(null);

        }

        if (isRegister) {
            if (binding.etUsername.getText().length() == 0) {
                binding.etUsername.setError(getString(R.string.required));
                valid = false;
            } else {
                binding.etUsername.setError(null);
            }

            // At least 8 characters: "abc123" (6) fails, "abc12345" (8) passes.
            if (binding.etPassword.getText().length() < 8) {
                binding.etPassword.setError(getString(R.string.register_password_min_length));
                valid = false;
            } else {
                binding.etPassword.setError(null);
            }

            // Passwords are compared only when all earlier checks passed, so a mismatch is never
            // reported alongside other errors.
            if (valid) {
                if (!binding.etPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                    binding.etConfirmPassword.setError(getString(R.string.register_password_not_match));
                    valid = false;
                } else {
                    binding.etConfirmPassword.setError(null);
                }
            }
        }


        if (!valid)
            Util.showToast(binding.mainContent, getString(R.string.please_fill_data));

        return valid;
    }

    /**
     * Copies the form into profile. address2 and description are blanked because the single
     * address field holds both lines. Country and state become codes, or null when none is chosen.
     * Username and password are set only when registering.
     */
    public void keepProfile() {
        profile.setName(binding.etDisplayName.getText().toString());
        profile.setNickname(binding.etNickName.getText().toString());
        profile.setFirstName(binding.etFirstName.getText().toString());
        profile.setLastName(binding.etLastName.getText().toString());
        profile.setCompany(binding.etCompanyName.getText().toString());
        profile.setAddress1(binding.etAddress.getText().toString());
        profile.setAddress2("");
        profile.setCity(binding.etCity.getText().toString());
        profile.setState(selectedState != null ? selectedState.getCode() : null);
        profile.setCountry(selectedCountry != null ? selectedCountry.getCode() : null);
        profile.setEmail(binding.etEmail.getText().toString());
        profile.setPhone(binding.etPhone.getText().toString());
        profile.setPostcode(binding.etPostCode.getText().toString());
        if (isRegister) {
            profile.setUsername(binding.etUsername.getText().toString());
            profile.setPassword(binding.etPassword.getText().toString());
        }
        profile.setDescription("");
    }

    /**
     * Fetches the selected country's states, showing the state row with its spinner and disabling
     * the selector until the answer arrives. A non-null list is stored and stateCode is
     * preselected if found in it. A null list hides the row, which also drops the state
     * requirement in validate. Both cases hide the page spinner and show the form, ending the load
     * that loadCountry began.
     */
    private void loadState(final String stateCode) {
        if (selectedCountry != null) {
            binding.loState.setVisibility(View.VISIBLE);
            binding.progressBarState.setVisibility(View.VISIBLE);
            binding.slState.setEnabled(false);
            commonRepository.getStateListByCountry(selectedCountry.getCode(), new IHttpCallback<List<State>>() {
                @Override
                public void onSuccess(List<State> response) {
                    states = response;
                    if (states != null) {
                        setSelectedState(stateCode);
                        binding.slState.setEnabled(true);
                        binding.progressBarState.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.mainContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.loState.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.progressBarState.setVisibility(View.GONE);
                        binding.mainContent.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(String message) {
                    // On failure the selector stays disabled and states keeps its previous value.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressBarState.setVisibility(View.GONE);
                    binding.mainContent.setVisibility(View.VISIBLE);
                    Util.showToast(binding.mainContent, message);
                }
            });
        }
    }

    /**
     * Linear search by code that selects and shows the first match; with no match selectedCountry
     * keeps its previous value, so an unknown profile code leaves it null on first load.
     */
    private void setSelectedCountry(String countryCode) {
        for (Country c : countries) {
            if (c.getCode().equals(countryCode)) {
                selectedCountry = c;
                binding.slCountry.setText(selectedCountry.getDesc());
                break;
            }
        }
    }

    /**
     * Same lookup for the current states list; no match leaves selectedState unchanged.
     */
    private void setSelectedState(String stateCode) {
        for (State s : states) {
            if (s.getCode().equals(stateCode)) {
                selectedState = s;
                binding.slState.setText(selectedState.getDesc());
                break;
            }
        }
    }

    /**
     * Applies a country picked in search: the old state does not belong to it, so it is cleared
     * and the state list is reloaded, passing an empty code.
     */
    private void setCountry(Country country) {
        setSelectedCountry(country.getCode());
        selectedState = null;
        binding.slState.setText("");
        loadState("");
    }

    /**
     * Looks the returned state up by code in the current list, so the stored selection is the
     * list's own instance.
     */
    private void setStates(State state) {
        setSelectedState(state.getCode());
    }

    /**
     * The whole country list goes to the search screen, and the choice comes back under request
     * 1004.
     */
    private void onSearchCountry(List<Country> countries) {
        Parcelable parcelable = Parcels.wrap(countries);
        Intent i = new Intent(this, SearchCountryActivity.class);
        i.putExtra("Country", parcelable);
        startActivityForResult(i, 1004);
    }

    /**
     * Passes the selected country and its state list; the choice comes back under request 1005.
     */
    private void onSearchState(Country country, List<State> states) {
        Parcelable parcelableCountry = Parcels.wrap(country);
        Parcelable parcelableState = Parcels.wrap(states);
        Intent i = new Intent(this, SearchStateActivity.class);
        i.putExtra("Country", parcelableCountry);
        i.putExtra("State", parcelableState);
        startActivityForResult(i, 1005);
    }

    /**
     * Keeps the picked image for submit and previews it from its local path.
     */
    private void setImage(Image image) {
        selectedImage = image;
        Util.loadImage(this, selectedImage.getPath(), binding.imageView, binding.progressBarImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or pick leaves the current selections unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    Country c = Parcels.unwrap(data.getParcelableExtra("Country"));
                    setCountry(c);
                    break;
                case 1005:
                    State state = Parcels.unwrap(data.getParcelableExtra("State"));
                    setStates(state);
                    break;
                case 1009:
                    List<Image> images = CustomImagePicker.getImages(data);
                    // Single mode yields one image, so only the first is used.
                    setImage(images.get(0));
                    break;
            }
        }
    }
}
