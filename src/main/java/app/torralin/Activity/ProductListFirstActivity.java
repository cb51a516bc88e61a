/*
 * Hosts a ProductFragment for one category passed in by the caller, with the cart, search and
 * total views hidden. Opening a product launches ProductDetailActivity with isLogin false, so its
 * cart button leads to the login prompt. Back and goBackFragment both close the activity.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.torralin.Fragment.BaseFragment;
import app.torralin.Fragment.IFragmentListener;
import app.torralin.Fragment.IManageProductFragmentListener;
import app.torralin.Fragment.IProductFragmentListener;
import app.torralin.Fragment.ProductFragment;
import app.torralin.Model.Category;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.databinding.ActivityMainFirstBinding;

import org.parceler.Parcels;

public class ProductListFirstActivity extends AppCompatActivity implements IProductFragmentListener, IManageProductFragmentListener, IFragmentListener {

    private Category category;
    private ActivityMainFirstBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_first);
        // The "Product" extra holds a wrapped Category. It must be non-null, because init reads
        // its id.
        category = Parcels.unwrap(getIntent().getParcelableExtra("Product"));
        init();
    }

    private void init() {
        setSupportActionBar(binding.toolbar);
        binding.btnCart.setVisibility(View.GONE);
        binding.btnSearch.setVisibility(View.GONE);
        binding.tvTotal.setVisibility(View.GONE);
        binding.progressBarCart.setVisibility(View.GONE);
        binding.layoutTotal.setVisibility(View.GONE);
        // The fragment is added through addNewFragment, so it replaces the container content and
        // enters the back stack.
        addNewFragment(ProductFragment.newInstance(category.getId(), false));
        onChangeTitle(getString(R.string.app_name));
    }

    @Override
    public void onOpenProductDetail(Product product) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("ID", product.getId());
        intent.putExtra("CartQty", product.getInCart());
        intent.putExtra("FromProduct", true);
        // "FromProduct" true makes the detail screen's cart fab visible, and isLogin false makes
        // that fab show the login prompt. The detail screen does not read "CartQty".
        intent.putExtra("isLogin", false);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onCartChange() {

    }

    @Override
    public void onOpenManage(Product item) {

    }

    /**
     * Each call swaps the container content with a fade and pushes an unnamed back-stack entry.
     */
    private void addNewFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onChangeTitle(String title) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setSelected(true);
    }

    @Override
    public void goNextFragment(BaseFragment fragment) {

    }

    /**
     * Closes the whole activity rather than popping a fragment.
     */
    @Override
    public void goBackFragment() {
        finish();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Finishes directly, so entries pushed by addNewFragment are never popped one by one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
