/*
 * Profile screen whose one action is logout: confirm, call the server logout, then on success
 * clear the stored token and finish with RESULT_OK. On failure the message is shown and the user
 * stays signed in.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.R;
import app.torralin.Repository.AuthenRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.databinding.ActivityProfileBinding;

public class ProfileActivity extends BaseActivity {
    ActivityProfileBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        init();
    }

    private void init() {
        setupWithToobar(binding.toolbar);
        // Relies on setupWithToobar having installed a support action bar, otherwise this call
        // fails.
        getSupportActionBar().setTitle(R.string.profile_user_info);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through onBackPressed, so it behaves like the system Back
                // key.
                onBackPressed();
            }
        });

        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showConfirm(ProfileActivity.this, getString(R.string.profile_logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog();
                        AuthenRepository authenRepository = new AuthenRepository();
                        authenRepository.logout(new IHttpCallback<BaseHttpResponse>() {
                            @Override
                            public void onSuccess(BaseHttpResponse response) {
                                hideProgressDialog();
                                // The token is cleared only after the server confirms; on error it
                                // is kept.
                                PreferenceManager.getInstance().setToken(null);
                                // RESULT_OK tells the launching activity that logout happened.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(String message) {
                                hideProgressDialog();
                                Util.showToast(binding.mainContent, message);
                            }
                        });
                    }
                }, null);
            }
        });
    }
}
