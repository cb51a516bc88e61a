/*
 * Shows a customer list in a ManageUserFragment and, when one is picked, opens
 * AddProductToNewOrderActivity for that user. The search button starts TextSearchActivity with
 * request code 1016, and the returned "Criteria" text is handed to the fragment's search method.
 * Most of the fragment-listener callbacks have empty bodies here; onOpenManage is the one that
 * acts.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.torralin.Fragment.BaseFragment;
import app.torralin.Fragment.IFragmentListener;
import app.torralin.Fragment.IManageUserFragmentListener;
import app.torralin.Fragment.ManageUserFragment;
import app.torralin.Model.ManageUserItem;
import app.torralin.R;
import app.torralin.databinding.ActivitySelectCustomerBinding;

public class SelectCustomerActivity extends BaseActivity implements IFragmentListener, IManageUserFragmentListener{

    private ActivitySelectCustomerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_customer);

        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        binding.tvTitle.setText(R.string.order_select_customer);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out whatever fragment is already in the container, and the list is created
        // for "subscriber" users.
        ft.replace(R.id.fragment_container, ManageUserFragment.newInstance("subscriber", false));
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectCustomerActivity.this, TextSearchActivity.class);
                // 1016 has to match the case in onActivityResult for the search text to reach the
                // list.
                startActivityForResult(intent, 1016);
            }
        });
    }

    @Override
    public void onChangeTitle(String title) { }

    @Override
    public void goNextFragment(BaseFragment fragment) {

    }

    @Override
    public void goBackFragment() { }

    @Override
    public void onError(String message) { }

    /**
     * Called by the list fragment when a user is chosen; only the user's ID travels on, under the
     * "UserID" extra.
     */
    @Override
    public void onOpenManage(ManageUserItem selectedUser) {
        Intent intent = new Intent(this, AddProductToNewOrderActivity.class);
        intent.putExtra("UserID", selectedUser.getId());
        startActivity(intent);
    }

    /**
     * Finishes without calling super, so a single back press closes the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled search leaves the list as it was.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1016 :
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The type check guards the cast: if the container holds another fragment, the
                    // criteria are dropped.
                    if(currentFragment instanceof ManageUserFragment){
                        String criteria = data.getStringExtra("Criteria");
                        ((ManageUserFragment) currentFragment).search(criteria);
                    }
                    break;
            }
        }
    }
}
