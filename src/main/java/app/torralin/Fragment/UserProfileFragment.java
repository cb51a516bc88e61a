/*
 * Shows the signed-in user's profile after fetching it from ProfileRepository, and offers a button
 * that passes the loaded profile to the host activity for editing. The content and button stay
 * hidden until the fetch succeeds, with a progress bar shown in the meantime. Errors go to the
 * host through IFragmentListener, and the edit request goes through IUserProfileFragmentListener,
 * so the host activity must implement both.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Helper.Util;
import app.torralin.Model.UserProfile;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProfileRepository;
import app.torralin.databinding.FragmentUserProfileBinding;

public class UserProfileFragment extends BaseFragment {

    private FragmentUserProfileBinding binding;
    private ProfileRepository profileRepository;
    private IFragmentListener fragmentListener;
    private IUserProfileFragmentListener userProfileFragmentListener;

    public UserProfileFragment() {
    }

    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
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
        binding = FragmentUserProfileBinding.inflate(inflater);
        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        profileRepository = new ProfileRepository();
        // Both casts require the host activity to implement the listener interfaces; otherwise
        // creation fails with a ClassCastException.
        fragmentListener = (IFragmentListener) getActivity();
        userProfileFragmentListener = (IUserProfileFragmentListener) getActivity();
    }

    private void initInstances(final View rootView, Bundle savedInstanceState) {
        getProfile();
    }

    /**
     * Public so the host can refresh the screen, for example after the profile was edited; it
     * resets to the loading state before each request.
     */
    public void getProfile(){
        binding.fab.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.mainContent.setVisibility(View.GONE);
        profileRepository.getProfileDetail(new IHttpCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile response) {
                loadData(response);
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
                binding.fab.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                // On failure only the progress bar is hidden, so the content and button stay
                // hidden until a later successful call.
                fragmentListener.onError(message);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Empty company and state names are shown as "-"; full name joins first and last name with a
     * space.
     */
    private void loadData(final UserProfile profile){
        Util.loadImage(getContext(), profile.getProfilePhoto(), binding.imageView, binding.progressBarImage);

        binding.tvDisplayName.setText(profile.getName());
        binding.tvFullName.setText(profile.getFirstName() + " " + profile.getLastName());
        binding.tvNickName.setText(profile.getNickname());
        binding.tvEmail.setText(profile.getEmail());
        binding.tvPhone.setText(profile.getPhone());
        binding.tvCompanyName.setText(profile.getCompany().length() > 0 ? profile.getCompany() : "-");
        binding.tvAddress.setText(profile.getAddress1() + (TextUtils.isEmpty(profile.getAddress2()) ? "" : " " + profile.getAddress2()));
        binding.tvPostCode.setText(profile.getPostcode());
        binding.tvState.setText(profile.getStateName().length() > 0 ? profile.getStateName() : "-");
        binding.tvCountry.setText(profile.getCountryName());

        // The listener captures this loaded profile, so the button always opens the data currently
        // shown; it is attached only after a successful load.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userProfileFragmentListener.onOpenManage(profile);
            }
        });
    }
}
