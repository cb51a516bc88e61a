/*
 * Lets a user create a new account profile or edit an existing one, then sends it to the server.
 * onCreate picks the mode: with a wrapped item under the "Profile" extra it fetches that user's
 * details and calls init from the callback; without it, init runs at once and makes a blank
 * UserProfile. init fills the form, then loadCountry fetches countries and, when the profile's
 * country is found, chains into loadState, whose callback reveals the form. Country, state and
 * photo picks return through onActivityResult, and submit validates, copies the form into profile
 * with keepProfile, then creates or updates the user.
 */
package app.torralin.Activity;

import android.app.Activity;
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
import app.torralin.Model.ManageUserItem;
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

public class ManageUserActivity extends BaseActivity {
    private ActivityManageProfileBinding binding;
    private CommonRepository commonRepository;
    private ProfileRepository profileRepository;
    private UserRepository userRepository;

    /**
     * Filled by loadCountry and null until the country list arrives; handed as is to the country
     * search screen.
     */
    private List<Country> countries;
    /**
     * Filled by loadState for the selected country; it stays null while no list has been loaded,
     * and validate only demands a state while this is non-null.
     */
    private List<State> states;

    /**
     * Set only by setSelectedCountry when a code in countries matches; validate requires it and
     * keepProfile saves its code.
     */
    private Country selectedCountry;
    /**
     * Cleared in setCountry whenever a new country is picked, so a state from the previous country
     * is not saved with the new one.
     */
    private State selectedState;
    /**
     * Holds the fetched profile in edit mode or a fresh UserProfile in create mode; keepProfile
     * writes the form back into this same object before it is sent.
     */
    private UserProfile profile;

    /**
     * Photo chosen in the picker; while it is null, submit passes a null file to the repository.
     */
    private Image selectedImage;

    /**
     * True when no "Profile" extra was given; decides create versus update and whether the
     * username and password fields are shown, checked and saved.
     */
    boolean isCreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_profile);
        commonRepository = new CommonRepository();
        profileRepository = new ProfileRepository();
        userRepository = new UserRepository();

        // Only the id of the unwrapped ManageUserItem is used, to fetch the full details.
        Parcelable parcelable = getIntent().getParcelableExtra("Profile");
        if (parcelable != null) {
            ManageUserItem userItem = Parcels.unwrap(parcelable);
            // init is not called here; getProfile calls it once the details arrive, so the form is
            // filled from server data.
            getProfile(userItem);
            isCreate = false;
        } else {
            isCreate = true;

            init();
        }
    }

    private void init() {
        // In edit mode this copies the fetched profile into the form; in create mode profile is
        // still null at this point, so the block is skipped.
        if (profile != null) {
            Util.loadImage(this, profile.getProfilePhoto(), binding.imageView, binding.progressBarImage);

            binding.etDisplayName.setText(profile.getName());
            binding.etNickName.setText(profile.getNickname());
            binding.etFirstName.setText(profile.getFirstName());
            binding.etLastName.setText(profile.getLastName());
            binding.etCompanyName.setText(profile.getCompany());
            // The two address lines are joined with a space. keepProfile saves the whole text
            // as address1 and blanks address2.
            String address = "";
            // A null address1 becomes an empty string; for example address1 "12 Main St" with
            // address2 "Unit 4" shows as "12 Main St Unit 4", while an empty address2 adds
            // nothing.
            address += profile.getAddress1() != null ? profile.getAddress1() : "";
            address += !TextUtils.isEmpty(profile.getAddress2()) ? " " + profile.getAddress2() : "";

            binding.etAddress.setText(address);
            binding.etCity.setText(profile.getCity());
            binding.etPostCode.setText(profile.getPostcode());
            binding.etEmail.setText(profile.getEmail());
            binding.etPhone.setText(profile.getPhone());
            binding.etPostCode.setText(profile.getPostcode());
            binding.etDesc.setText(profile.getDescription());
        }

        // The blank profile is made after the fill step so that step is skipped on create; the
        // state row stays hidden until a country is chosen and loadState shows it.
        if (isCreate) {
            profile = new UserProfile();

            binding.progressBarImage.setVisibility(View.GONE);

            binding.loState.setVisibility(View.GONE);
        } else {
            // Edit mode hides the username and password fields; validate and keepProfile skip them
            // too when isCreate is false.
            binding.layoutUsernamePassword.setVisibility(View.GONE);
        }

        // Hides the main content until the country list, and the state list if a country is
        // matched, has loaded.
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
                // Single-pick image request; the result comes back to onActivityResult under
                // request code 1009, which must match the case there.
                CustomImagePicker.create(ManageUserActivity.this)
                        .returnAfterFirst(true)
                        .folderMode(true)
                        .folderTitle("Photo") // folder selection title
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

        // Requested before the user can pick a photo, whose file path is later loaded for preview
        // and sent as a File.
        Util.verifyStoragePermissions(this);
    }

    /**
     * Shows the full-screen spinner and hides the form while fetching; on success init takes over
     * and the country and state callbacks clear the spinner, on error the spinner is hidden and a
     * toast shows the message.
     */
    private void getProfile(ManageUserItem item) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.mainContent.setVisibility(View.GONE);

        userRepository.getUserDetailById(item.getId(), new IHttpCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile response) {
                profile = response;
                init();
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                Util.showToast(binding.mainContent, message);
            }
        });
    }


    /**
     * Nothing is sent unless validate passes and the user confirms; the progress dialog opened
     * below is closed by callback on both success and error.
     */
    private void submit() {
        if (validate()) {
            Util.showConfirm(this, getString(R.string.confirm_to_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog();
                    // Copies the form into profile before the request, so the repository receives
                    // the edited values.
                    keepProfile();

                    File imageFile = null;
                    if (selectedImage != null) {
                        imageFile = new File(selectedImage.getPath());
                    }

                    if (isCreate) {
                        userRepository.createUser(profile, imageFile, callback);
                    } else {
                        userRepository.updateUserById(profile, imageFile, callback);
                    }
                }
            }, null);
        }
    }

    private void loadCountry() {
        binding.mainContent.setVisibility(View.GONE);

        commonRepository.getCountryList(new IHttpCallback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> response) {
                countries = response;

                // Preselects the profile's saved country when its code appears in the fetched
                // list.
                if (profile != null) {
                    setSelectedCountry(profile.getCountry());
                }

                // With a country matched, the state list must load before the form is shown, and
                // the profile's state code is passed so it can be preselected; otherwise the form
                // is shown now.
                if (selectedCountry != null) {
                    loadState(profile.getState());
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.mainContent.setVisibility(View.VISIBLE);
                    binding.progressBarState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                // On failure the form is still shown so the user can keep editing, but countries
                // stays unset.
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    /**
     * Shared by createUser and updateUserById; on success it returns RESULT_OK to the caller and
     * closes this screen, on error it keeps the screen open with the entered data.
     */
    private IHttpCallback<Void> callback = new IHttpCallback<Void>() {
        @Override
        public void onSuccess(Void response) {
            hideProgressDialog();
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onError(String message) {
            hideProgressDialog();
            Util.showToast(binding.mainContent, message);
        }
    };

    /**
     * Checks every rule instead of stopping at the first failure, so all bad fields are marked at
     * once, and clears marks on fields that now pass. Display name, nickname, first and last name,
     * address, postcode, phone and country are required; company, city, email and description are
     * not checked.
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

        // A state is only required when a state list has been loaded; with states still null the
        // check passes.
        if (states != null && selectedState == null) {
            binding.slState.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.slState.setError(null);
        }

        if (isCreate) {
            if (binding.etUsername.getText().length() == 0) {
                binding.etUsername.setError(getString(R.string.required));
                valid = false;
            } else {
                binding.etUsername.setError(null);
            }

            // Passwords need at least 8 characters; a 7-character password fails here.
            if (binding.etPassword.getText().length() < 8) {
                binding.etPassword.setError(getString(R.string.register_password_min_length));
                valid = false;
            } else {
                binding.etPassword.setError(null);
            }

            // The match check runs only when every earlier rule passed, so a mismatch is reported
            // only after other errors are fixed.
            if (valid) {
                if (!binding.etPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                    binding.etConfirmPassword.setError(getString(R.string.register_password_not_match));
                    valid = false;
                } else {
                    binding.etConfirmPassword.setError(null);
                }
            }
        }

        // One toast covers all failures; the individual fields carry the details.
        if (!valid) {
            Util.showToast(binding.mainContent, getString(R.string.please_fill_data));
        }

        return valid;
    }

    /**
     * Overwrites only the fields listed here, so in edit mode any other fields fetched from the
     * server stay in profile unchanged.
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
        // Stores the codes, not the display text, and null when nothing was picked.
        profile.setState(selectedState != null ? selectedState.getCode() : null);
        profile.setCountry(selectedCountry != null ? selectedCountry.getCode() : null);
        profile.setEmail(binding.etEmail.getText().toString());
        profile.setPhone(binding.etPhone.getText().toString());
        profile.setPostcode(binding.etPostCode.getText().toString());

        // Username and password are set only on create, matching the fields validate checks then.
        if (isCreate) {
            profile.setUsername(binding.etUsername.getText().toString());
            profile.setPassword(binding.etPassword.getText().toString());
        }

        profile.setDescription(binding.etDesc.getText().toString());
    }

    /**
     * Does nothing without a selected country. Shows the state row with its own spinner and
     * disables the picker, so the state search cannot open until the list arrives.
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

                    // A null list hides the state row and leaves states null, which also lets
                    // validate skip the state check.
                    if (states != null) {
                        // stateCode is the profile's code on the first load, or the empty code
                        // passed by setCountry after a new country pick.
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
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressBarState.setVisibility(View.GONE);
                    binding.mainContent.setVisibility(View.VISIBLE);

                    Util.showToast(binding.mainContent, message);
                }
            });
        }
    }

    /**
     * Linear search by code; the first match wins and updates the label. With no match,
     * selectedCountry keeps its previous value.
     */
    private void setSelectedCountry(String countryCode) {
        for (Country country : countries) {
            if (country.getCode().equals(countryCode)) {
                selectedCountry = country;

                binding.slCountry.setText(selectedCountry.getDesc());
                break;
            }
        }
    }

    /**
     * Same search over states; with no match, selectedState keeps its previous value.
     */
    private void setSelectedState(String stateCode) {
        for (State state : states) {
            if (state.getCode().equals(stateCode)) {
                selectedState = state;

                binding.slState.setText(selectedState.getDesc());
                break;
            }
        }
    }

    /**
     * Runs with the country returned from search; the match is made by code against countries,
     * then the old state is cleared and states are reloaded for the new country.
     */
    private void setCountry(Country country) {
        setSelectedCountry(country.getCode());

        selectedState = null;
        binding.slState.setText("");
        loadState("");
    }

    /**
     * Matches the returned state by code against the current states list.
     */
    private void setStates(State state) {
        setSelectedState(state.getCode());
    }

    /**
     * Passes the whole country list; the pick returns under the "Country" extra with request code
     * 1004.
     */
    private void onSearchCountry(List<Country> countries) {
        Parcelable parcelable = Parcels.wrap(countries);

        Intent intent = new Intent(this, SearchCountryActivity.class);
        intent.putExtra("Country", parcelable);
        startActivityForResult(intent, 1004);
    }

    /**
     * Sends the current country and its state list; the pick returns under the "State" extra with
     * request code 1005.
     */
    private void onSearchState(Country country, List<State> states) {
        Parcelable pCountry = Parcels.wrap(country);
        Parcelable pState = Parcels.wrap(states);

        Intent intent = new Intent(this, SearchStateActivity.class);
        intent.putExtra("Country", pCountry);
        intent.putExtra("State", pState);
        startActivityForResult(intent, 1005);
    }

    /**
     * Remembers the picked image for submit and shows it as a preview right away.
     */
    private void setImage(Image image) {
        selectedImage = image;
        Util.loadImage(this, selectedImage.getPath(), binding.imageView, binding.progressBarImage);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the current choices
     * unchanged; each request code must match the one used when the screen was launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1009:
                    // The picker ran in single mode, so the first image is the one chosen.
                    setImage(CustomImagePicker.getImages(data).get(0));
                    break;

                case 1004:
                    Country country = Parcels.unwrap(data.getParcelableExtra("Country"));
                    setCountry(country);

                    break;

                case 1005:
                    State state = Parcels.unwrap(data.getParcelableExtra("State"));
                    setStates(state);

                    break;

                default:
                    break;
            }
        }
    }
}
