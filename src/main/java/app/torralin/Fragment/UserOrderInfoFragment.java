/*
 * Collects a shipping or billing address for an order, pre-filled from an optional user profile
 * passed in through the arguments. Country and state are chosen through the host activity's search
 * screens, which report back through setCountry and setStates. Loading runs in sequence: the
 * country list is fetched first, and only when the profile's country matches an entry is that
 * country's state list fetched. Confirming runs validate and, when every check passes, hands the
 * form to the host as a UserAddress. The host activity must implement ISearchFragmentListener,
 * which receives the search requests, load results, errors and the submitted address.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Model.Country;
import app.torralin.Model.State;
import app.torralin.Model.UserAddress;
import app.torralin.Model.UserProfile;
import app.torralin.R;
import app.torralin.Repository.CommonRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.databinding.FragmentUserOrderInfoBinding;

import java.util.List;

import org.parceler.Parcels;

/**
 * Only one country and one state are selected at a time; a null states list means the chosen
 * country has no states and the state field is optional.
 */
public class UserOrderInfoFragment extends BaseFragment {
    private FragmentUserOrderInfoBinding binding;
    private CommonRepository repository;
    private UserProfile userProfile;
    private UserAddress userAddress;

    private List<Country> countries;
    private List<State> states;

    private Country selectedCountry;
    private State selectedState;

    private ISearchFragmentListener searchListener;

    public UserOrderInfoFragment() {
    }

    /**
     * A null profile is not put in the bundle, so the form starts empty; a bundle is still set so
     * init can read it without a null check.
     */
    public static UserOrderInfoFragment newInstance(UserProfile userProfile) {
        UserOrderInfoFragment fragment = new UserOrderInfoFragment();
        Bundle args = new Bundle();
        if(userProfile != null){
            Parcelable wrapped = Parcels.wrap(userProfile);
            args.putParcelable("UserProfile", wrapped);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserOrderInfoBinding.inflate(inflater);
        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        // The profile travels as a Parceler wrapper under the "UserProfile" key and is unwrapped
        // back to the model here.
        Parcelable wrapped = getArguments().getParcelable("UserProfile");
        if(wrapped != null){
            userProfile = Parcels.unwrap(wrapped);
        }
        repository = new CommonRepository();
        // The cast requires the host activity to implement ISearchFragmentListener, otherwise
        // creation fails with a ClassCastException.
        searchListener = (ISearchFragmentListener) getActivity();
    }

    private void initInstances(final View rootView, Bundle savedInstanceState) {
        if(userProfile != null){
            binding.etFirstName.setText(userProfile.getFirstName());
            binding.etLastName.setText(userProfile.getLastName());
            binding.etCompanyName.setText(userProfile.getCompany());
            // Both address lines go into one field joined by a space, for example "12 High St" and
            // "Flat 3" become "12 High St Flat 3", or just "12 High St" when the second line is
            // empty.
            binding.etAddress.setText(userProfile.getAddress1() + (TextUtils.isEmpty(userProfile.getAddress2()) ? "" : " " + userProfile.getAddress2()));
            binding.etCity.setText(userProfile.getCity());
            binding.etPostCode.setText(userProfile.getPostcode());
            binding.etEmail.setText(userProfile.getEmail());
            binding.etPhone.setText(userProfile.getPhone());

            binding.etPostCode.setText(userProfile.getPostcode());
        }

        // Starts the country then state loading chain; any saved country and state in the profile
        // are selected once their lists arrive.
        loadCountry();

        binding.slCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchListener.onSearchCountry(countries);
            }
        });

        binding.slState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state list depends on the chosen country, so without a country the error is
                // shown on the country selector instead.
                if (selectedCountry == null) {
                    binding.slCountry.setError(getString(R.string.cart_country));
                } else {
                    searchListener.onSearchState(selectedCountry, states);
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    searchListener.onSubmitAddress(getUserAddress());
                }
            }
        });
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all empty fields get
     * marked at once and earlier errors are cleared on fields now filled. Company, city and email
     * are not required.
     */
    private boolean validate(){
        boolean valid = true;
        if(binding.etFirstName.getText().length() == 0){
            binding.etFirstName.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.etFirstName.setError(null);
        }

        if(binding.etLastName.getText().length() == 0){
            binding.etLastName.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.etLastName.setError(null);
        }

        if(binding.etAddress.getText().length() == 0){
            binding.etAddress.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.etAddress.setError(null);
        }

        if(binding.etPostCode.getText().length() == 0){
            binding.etPostCode.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.etPostCode.setError(null);
        }

        if(binding.etPhone.getText().length() == 0){
            binding.etPhone.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.etPhone.setError(null);
        }

        if(selectedCountry == null){
            binding.slCountry.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.slCountry.setError(null);
        }

        // A state is required only when the chosen country returned a state list.
        if(states != null && selectedState == null){
            binding.slState.setError(getString(R.string.required));
            valid = false;
        }else {
            binding.slState.setError(null);
        }

        if(!valid){
            searchListener.onError(getString(R.string.please_fill_data));
        }
        return valid;
    }

    /**
     * Each call reuses and overwrites the same UserAddress instance rather than creating a new
     * one.
     */
    public UserAddress getUserAddress(){
        if(userAddress == null) userAddress = new UserAddress();
        userAddress.setFirstName(binding.etFirstName.getText().toString());
        userAddress.setLastName(binding.etLastName.getText().toString());
        userAddress.setCompany(binding.etCompanyName.getText().toString());
        userAddress.setAddress1(binding.etAddress.getText().toString());
        // The whole address field was saved as the first line, so the second line is sent empty.
        userAddress.setAddress2("");
        userAddress.setCity(binding.etCity.getText().toString());
        // Country and state are sent as their codes, not their display names, and are null when
        // nothing is chosen.
        userAddress.setState(selectedState != null ? selectedState.getCode() : null);
        userAddress.setCountry(selectedCountry != null ? selectedCountry.getCode() : null);
        userAddress.setEmail(binding.etEmail.getText().toString());
        userAddress.setPhone(binding.etPhone.getText().toString());
        userAddress.setPostcode(binding.etPostCode.getText().toString());
        return userAddress;
    }

    private void loadCountry(){
        repository.getCountryList(new IHttpCallback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> response) {
                countries = response;

                if(userProfile != null){
                    setSelectedCountry(userProfile.getCountry());
                }

                // When the profile's country was found, the progress bar stays up and loadState
                // finishes loading and reports success instead.
                if(selectedCountry != null){
                    loadState(userProfile.getState());
                }else {
                    binding.progressBar.setVisibility(View.GONE);
                    searchListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                searchListener.onError(message);
            }
        });
    }

    /**
     * The state selector is shown but disabled while the request runs, so it cannot be opened with
     * a stale list; stateCode preselects a state once the list arrives.
     */
    private void loadState(final String stateCode){
        if(selectedCountry != null){
            binding.loState.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.slState.setEnabled(false);
            repository.getStateListByCountry(selectedCountry.getCode(), new IHttpCallback<List<State>>() {
                @Override
                public void onSuccess(List<State> response) {
                    states = response;

                    if(states != null){
                        setSelectedState(stateCode);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.slState.setEnabled(true);
                        searchListener.onLoadSuccess();
                    }else {
                        binding.loState.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        searchListener.onLoadSuccess();
                    }
                }

                @Override
                public void onError(String message) {
                    binding.progressBar.setVisibility(View.GONE);
                    searchListener.onError(message);
                }
            });
        }
    }

    /**
     * Scans the loaded countries for the first code match and shows its description; with no match
     * the previous selection and label stay as they were. Expects the country list to have been
     * loaded.
     */
    public void setSelectedCountry(final String countryCode){
        for (Country c: countries) {
            if(c.getCode().equals(countryCode)){
                selectedCountry = c;
                binding.slCountry.setText(selectedCountry.getDesc());
                break;
            }
        }
    }

    /**
     * Same lookup as setSelectedCountry but over the current country's state list.
     */
    public void setSelectedState(final String stateCode){
        for (State s: states) {
            if(s.getCode().equals(stateCode)){
                selectedState = s;
                binding.slState.setText(selectedState.getDesc());
                break;
            }
        }
    }

    /**
     * Called when the user picks a country; the old state is cleared and the new country's states
     * are reloaded with an empty code.
     */
    public void setCountry(Country country){
        setSelectedCountry(country.getCode());
        selectedState = null;
        binding.slState.setText("");
        loadState("");
    }

    public void setStates(State state) {
        setSelectedState(state.getCode());
    }
}
