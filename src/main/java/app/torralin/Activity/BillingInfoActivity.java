/*
 * Collects the billing address for an order being built. onCreate unwraps the order passed in as
 * "OrderData" and loads a user profile: the order's own user when force create is set, otherwise
 * the current profile. When that load succeeds, a UserOrderInfoFragment is shown for the profile.
 * The fragment calls back through the listener methods: the country and state pickers start for
 * result with codes 1004 and 1005, and the picks are handed back to the fragment. On submit, the
 * address becomes the order's billing, and the order and the incoming cart items go on to
 * SelectAddressActivity.
 */
package app.torralin.Activity;

import android.app.Activity;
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

public class BillingInfoActivity extends BaseActivity implements ISearchFragmentListener {

    private ActivityBillingInfoBinding binding;
    private UserOrderInfoFragment fragment;
    private CreateOrderData orderData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing_info);

        // The extra holds a Parceler-wrapped CreateOrderData; Parcels.unwrap turns it back into
        // the object that is updated and forwarded later.
        Parcelable parcelable = getIntent().getParcelableExtra("OrderData");
        if (parcelable != null) {
            orderData = Parcels.unwrap(parcelable);
        }
        init();
    }

    /**
     * Both profile lookups in init share this callback. On success the fragment is built before
     * initEvents runs; on error the spinner stops and the message is shown.
     */
    private IHttpCallback<UserProfile> userProfileCallback = new IHttpCallback<UserProfile>() {
        @Override
        public void onSuccess(UserProfile response) {
            setProfile(response);
            initEvents();
        }

        @Override
        public void onError(String message) {
            binding.progressBar.setVisibility(View.GONE);
            Util.showToast(binding.mainContent, message);
        }
    };

    /**
     * The fragment container stays hidden until the fragment calls onLoadSuccess. For force
     * create, the order's user id is a string that goes through Integer.parseInt, so it must be
     * numeric; "12" looks up user 12.
     */
    private void init() {
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_user_order_info);

        binding.fragmentContainer.setVisibility(View.GONE);
        if (orderData.isForceCreate()) {
            UserRepository userRepository = new UserRepository();
            userRepository.getUserDetailById(Integer.parseInt(orderData.getUserId()), userProfileCallback);
        } else {
            ProfileRepository profileRepository = new ProfileRepository();
            profileRepository.getProfileDetail(userProfileCallback);
        }
    }

    /**
     * replace swaps out whatever is in fragment_container. The field keeps the instance so that
     * onActivityResult can pass picked countries and states to it.
     */
    private void setProfile(UserProfile profile) {
        fragment = UserOrderInfoFragment.newInstance(profile);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    private void initEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, and any other request code is ignored. The extra
        // keys "Country" and "State" match the ones the picker intents are started with.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    Parcelable parcelableCountry = data.getParcelableExtra("Country");
                    Country country = Parcels.unwrap(parcelableCountry);

                    fragment.setCountry(country);
                    break;
                case 1005:
                    Parcelable parcelableState = data.getParcelableExtra("State");
                    State state = Parcels.unwrap(parcelableState);

                    fragment.setStates(state);
                    break;
            }
        }
    }

    @Override
    public void onSearchCountry(List<Country> countries) {
        // The list is wrapped with Parcels so it can travel in the intent; the pick comes back
        // through onActivityResult under code 1004.
        Parcelable parcelableCountries = Parcels.wrap(countries);
        Intent intent = new Intent(this, SearchCountryActivity.class);
        intent.putExtra("Country", parcelableCountries);
        startActivityForResult(intent, 1004);
    }

    @Override
    public void onSearchState(Country country, List<State> states) {
        Parcelable parcelableCountry = Parcels.wrap(country);
        Parcelable parcelableState = Parcels.wrap(states);
        Intent intent = new Intent(this, SearchStateActivity.class);
        intent.putExtra("Country", parcelableCountry);
        intent.putExtra("State", parcelableState);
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
        // The billing address is stored on the shared orderData before wrapping. The "CartItems"
        // extra is passed through unchanged from the intent that started this screen.
        orderData.setBilling(userAddress);
        Intent intent = new Intent(this, SelectAddressActivity.class);
        intent.putExtra("OrderData", Parcels.wrap(orderData));
        intent.putExtra("CartItems", (Parcelable)getIntent().getParcelableExtra("CartItems"));
        startActivity(intent);
    }
}
