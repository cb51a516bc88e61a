/*
 * Collects the shipping address for an order. It loads a user profile, shows it in a
 * UserOrderInfoFragment, and lets that fragment open country and state pickers. On submit it
 * stores the address in the order data and moves on to CalcTotalActivity. For a force-created
 * order the profile is fetched from UserRepository by the order's user ID; otherwise
 * ProfileRepository supplies it. The fragment container stays hidden until the fragment reports
 * onLoadSuccess.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.torralin.Fragment.ISearchFragmentListener;
import app.torralin.Fragment.UserOrderInfoFragment;
import app.torralin.Helper.Util;
import app.torralin.Model.Country;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.State;
import app.torralin.Model.UserAddress;
import app.torralin.Model.UserProfile;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProfileRepository;
import app.torralin.Repository.UserRepository;
import app.torralin.databinding.ActivityBillingInfoBinding;

import java.util.List;

import org.parceler.Parcels;

public class SheepingInfoActivity extends BaseActivity implements ISearchFragmentListener {

    private ActivityBillingInfoBinding binding;

    private CreateOrderData orderData;
    /**
     * Set in setProfile once the profile has loaded; picker results in onActivityResult are
     * forwarded to it.
     */
    private UserOrderInfoFragment fragment;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing_info);

        Parcelable param = getIntent().getParcelableExtra("OrderData");
        if(param != null) {
            orderData = Parcels.unwrap(param);
        } else {
            // With no incoming order a fresh CreateOrderData is used, so later calls on orderData
            // always have an object.
            orderData = new CreateOrderData();
        }

        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_shipping_address);
        // Hidden while the profile loads; onLoadSuccess shows it and hides the progress bar.
        binding.fragmentContainer.setVisibility(View.GONE);

        if(orderData.isForceCreate()){
            UserRepository userRepository = new UserRepository();
            // The user ID is stored as a string and parsed here; a non-numeric value makes
            // parseInt throw NumberFormatException.
            userRepository.getUserDetailById(Integer.parseInt(orderData.getUserId()), userProfileCallback);
        } else {
            ProfileRepository profileRepository = new ProfileRepository();
            profileRepository.getProfileDetail(userProfileCallback);
        }
    }

    private void setProfile(UserProfile profile){
        fragment = UserOrderInfoFragment.newInstance(profile);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any fragment already in the container.
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    private IHttpCallback<UserProfile> userProfileCallback = new IHttpCallback<UserProfile>() {
        @Override
        public void onSuccess(UserProfile response) {
            setProfile(response);
            initEvents();
        }

        @Override
        public void onError(String message) {
            // On a failed load the progress bar is hidden and the message shown, while the
            // fragment container stays hidden.
            binding.progressBar.setVisibility(View.GONE);
            Util.showToast(binding.mainContent, message);
        }
    };

    private void initEvents(){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // 1004 is the request code used by onSearchCountry; the chosen country comes back
                // wrapped under "Country".
                case 1004 :
                    Country country = Parcels.unwrap(data.getParcelableExtra("Country"));
                    fragment.setCountry(country);
                    break;
                // 1005 comes from onSearchState; the chosen state comes back wrapped under
                // "State".
                case 1005 :
                    State state = Parcels.unwrap(data.getParcelableExtra("State"));
                    fragment.setStates(state);
                    break;
            }
        }
    }

    @Override
    public void onSearchCountry(List<Country> countries) {
        // Parceler wraps the list so it can travel as a single Parcelable extra.
        Parcelable param  = Parcels.wrap(countries);
        Intent intent = new Intent(this, SearchCountryActivity.class);
        intent.putExtra("Country", param);
        startActivityForResult(intent, 1004);
    }

    @Override
    public void onSearchState(Country country, List<State> states) {
        Parcelable parcelableCountry = Parcels.wrap(country);
        Parcelable parcelableStates = Parcels.wrap(states);
        Intent intent = new Intent(this, SearchStateActivity.class);
        intent.putExtra("Country", parcelableCountry);
        intent.putExtra("State", parcelableStates);
        startActivityForResult(intent, 1005);
    }

    @Override
    public void onLoadSuccess() {
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        Util.showToast(binding.mainContent, message);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitAddress(UserAddress userAddress) {
        // The submitted address becomes the shipping address, and the order is forwarded together
        // with the "CartItems" extra this screen received.
        orderData.setShipping(userAddress);

        Intent intent = new Intent(this, CalcTotalActivity.class);
        intent.putExtra("OrderData", Parcels.wrap(orderData));
        intent.putExtra("CartItems", (Parcelable) getIntent().getParcelableExtra("CartItems"));
        startActivityForResult(intent, 1002);
    }
}
