/*
 * Hosts one fragment container and a toolbar with a cart badge, a search button and a back button,
 * and serves as the callback target for every fragment listener interface it implements. Fragments
 * are swapped through addNewFragment, which resets stackCount to 1, and goNextFragment, which
 * increments it; stackCount then decides whether back pops a fragment or leaves. Each detail,
 * manage or search screen is started with its own request code. onActivityResult matches that code
 * to the fragment now in the container and calls its refresh or search. The cart is loaded through
 * CartRepository into cartItems, whose quantities are summed into the badge.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.torralin.Fragment.AdminOrderFragment;
import app.torralin.Fragment.BaseFragment;
import app.torralin.Fragment.CategoryFragment;
import app.torralin.Fragment.IAdminOrderFragmentListener;
import app.torralin.Fragment.IFragmentListener;
import app.torralin.Fragment.IManageCategoryFragmentListener;
import app.torralin.Fragment.IManageProductFragmentListener;
import app.torralin.Fragment.IManageUserFragmentListener;
import app.torralin.Fragment.IProductFragmentListener;
import app.torralin.Fragment.IUserOrderFragmentListener;
import app.torralin.Fragment.IUserProfileFragmentListener;
import app.torralin.Fragment.ManageCategoryFragment;
import app.torralin.Fragment.ManageProductFragment;
import app.torralin.Fragment.ManageUserFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.Fragment.UserOrderFragment;
import app.torralin.Fragment.UserProfileFragment;
import app.torralin.Helper.Util;
import app.torralin.Model.CartItem;
import app.torralin.Model.Category;
import app.torralin.Model.ManageUserItem;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.Product;
import app.torralin.Model.UserOrder;
import app.torralin.Model.UserProfile;
import app.torralin.R;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.databinding.ActivityAddProduct2Binding;

import java.util.List;

import org.parceler.Parcels;

public class AddProduct2Activity extends BaseActivity
        implements IProductFragmentListener, IUserOrderFragmentListener, IFragmentListener,
        IUserProfileFragmentListener, IManageCategoryFragmentListener, IManageUserFragmentListener,
        IManageProductFragmentListener, IAdminOrderFragmentListener {

    private ActivityAddProduct2Binding binding;

    /**
     * Sum of the quantities of all cart items, recomputed from zero by refreshCount each time the
     * cart loads.
     */
    private int total;
    /**
     * Set by the first back press at the root fragment and cleared again one second later by a
     * posted Runnable. A second press while it is set finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;

    /**
     * Last list returned by getCurrentCart; it may be null or empty. This is the list the cart
     * button hands to CartActivity.
     */
    private List<CartItem> cartItems;

    private CartRepository cartRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product2);

        init();
    }

    private void init() {
        // The first fragment goes through addNewFragment so stackCount starts at 1 and the search
        // button matches CategoryFragment.
        addNewFragment(CategoryFragment.newInstance());
        onChangeTitle(getString(R.string.app_name));

        // The repository must exist before getCart below, which uses it at once.
        cartRepository = new CartRepository();

        // Tint the cart progress spinner white
        binding.progressBarCart.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        getCart();

        binding.btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddProduct2Activity.this, CartActivity.class);
                // The cart button is made visible only after a load that returned a non-empty
                // list, so the list wrapped here normally holds items.
                intent.putExtra("Items", Parcels.wrap(cartItems));
                startActivityForResult(intent, 1001);
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each searchable fragment type gets its own request code, so onActivityResult
                // knows whose search to call. ManageProductFragment uses
                // AdminSearchProductActivity, which can also return a Category. Other fragments do
                // nothing here, and checkShowSearch hides the button for them anyway.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (currentFragment instanceof ProductFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1007);
                } else if (currentFragment instanceof UserOrderFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1008);
                } else if (currentFragment instanceof ManageCategoryFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1014);
                } else if (currentFragment instanceof ManageUserFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1016);
                } else if (currentFragment instanceof ManageProductFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, AdminSearchProductActivity.class);
                    startActivityForResult(intent, 1018);
                } else if (currentFragment instanceof AdminOrderFragment) {
                    Intent intent = new Intent(AddProduct2Activity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1019);
                }
            }
        });
        binding.btnBlack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed, except that at the root this button finishes at
                // once, with no double-press step.
                boolean onGoBackFragment = stackCount > 1;
                if (onGoBackFragment) {
                    goBackFragment();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Hides the badge and button and shows the spinner inside a visible lyCart while the request
     * is pending; the callback then sets the final state.
     */
    private void getCart() {
        binding.layoutTotal.setVisibility(View.GONE);
        binding.btnCart.setVisibility(View.GONE);
        binding.progressBarCart.setVisibility(View.VISIBLE);
        binding.lyCart.setVisibility(View.VISIBLE);

        cartRepository.getCurrentCart(getCartCallback);
    }

    /**
     * On success with items, the spinner is swapped for the button and badge and the count is
     * rebuilt. A null or empty list hides the whole cart area, spinner included. On error the area
     * and spinner are hidden and the message is shown as a toast.
     */
    private IHttpCallback<List<CartItem>> getCartCallback = new IHttpCallback<List<CartItem>>() {
        @Override
        public void onSuccess(List<CartItem> response) {

            cartItems = response;
            if (cartItems != null && cartItems.size() > 0) {
                binding.progressBarCart.setVisibility(View.GONE);
                binding.btnCart.setVisibility(View.VISIBLE);
                binding.layoutTotal.setVisibility(View.VISIBLE);
                binding.lyCart.setVisibility(View.VISIBLE);

                refreshCount();

            } else {
                binding.lyCart.setVisibility(View.GONE);
            }

        }

        @Override
        public void onError(String error) {
            binding.lyCart.setVisibility(View.GONE);

            binding.progressBarCart.setVisibility(View.GONE);

            Util.showToast(binding.mainContent, error);
        }
    };

    @Override
    public void onBackPressed() {
        // While more than one fragment is counted, back pops one; at the root, exitApp needs two
        // presses within one second.
        boolean onGoBackFragment = stackCount > 1;
        if (onGoBackFragment) {
            goBackFragment();
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        if (doubleBackToExitPressedOnce) {
            finish();
        } else {
            doubleBackToExitPressedOnce = true;
            Util.showToast(binding.mainContent, getString(R.string.confirm_exit));

            // Example: a press at 0 s sets the flag and shows the toast, and a press at 0.5 s
            // finishes. A press at 1.5 s comes after the reset and starts the cycle again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 1000);
        }
    }

    @Override
    public void onChangeTitle(String title) {
        binding.tvTitle.setText(title);
        // Selecting the TextView lets the title scroll if the layout gives it marquee ellipsizing;
        // an unselected view does not scroll.
        binding.tvTitle.setSelected(true);
    }

    @Override
    public void onOpenOrderDetail(UserOrder order, List<OrderStatus> statuses) {
        Intent intent = new Intent(this, UserOrderDetailActivity.class);
        intent.putExtra("Item", Parcels.wrap(order));
        intent.putExtra("Status", Parcels.wrap(statuses));
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onOpenProductDetail(Product product) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The product ID and its current cart quantity are sent. Request 1000 returns the ID and
        // the new quantity, so only that row is refreshed.
        intent.putExtra("ID", product.getId());
        intent.putExtra("CartQty", product.getInCart());
        intent.putExtra("FromProduct", true);
        startActivityForResult(intent, 1000);
    }

    /**
     * Fragment count tracked by hand rather than read from the FragmentManager: set to 1 by
     * addNewFragment, raised by one in goNextFragment and lowered by one in goBackFragment. Back
     * handling compares it with 1.
     */
    private int stackCount;

    private void addNewFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commit();
        // The count is set to 1 instead of incremented, so back handling treats this fragment as
        // the root.
        stackCount = 1;

        checkShowSearch(fragment);
    }

    @Override
    public void goNextFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first two animations play when moving forward; the last two play in reverse when
        // this entry is popped.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.fragment_container, fragment);
        // The back-stack entry is named after the fragment's class.
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
        stackCount++;

        checkShowSearch(fragment);
    }

    @Override
    public void goBackFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Never pops at the root: with a count of 1 nothing happens.
        if (stackCount > 1) {
            // Popped at once, so the fragment shown again is the container's: getFragments() holds
            // only the added fragments, not the back stack's.
            fm.popBackStackImmediate();
            stackCount--;

            // Search visibility is recomputed for the fragment now shown.
            checkShowSearch(fm.findFragmentById(R.id.fragment_container));
        }
    }

    private void checkShowSearch(Fragment fragment) {
        // Exact class-name comparison, so a subclass of one of these fragments would not show the
        // search button.
        String className = fragment.getClass().getName();
        binding.btnSearch.setVisibility(ProductFragment.class.getName().equals(className)
                || UserOrderFragment.class.getName().equals(className)
                || ManageCategoryFragment.class.getName().equals(className)
                || ManageUserFragment.class.getName().equals(className)
                || ManageProductFragment.class.getName().equals(className)
                || AdminOrderFragment.class.getName().equals(className) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String error) {
        // Errors reported by fragments appear as a toast anchored on the fragment container.
        Util.showToast(binding.fragmentContainer, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled screens leave the fragments as they were. Each case
        // re-reads the container and checks the fragment's type, so a result meant for a fragment
        // that is no longer shown does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:

                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The cart is reloaded whatever fragment is shown. The product row update uses
                    // ID and quantity, each defaulting to 0 when the extra is absent.
                    getCart();
                    if (currentFragment instanceof ProductFragment) {
                        int productID = data.getIntExtra("ID", 0);
                        int qty = data.getIntExtra("CartQty", 0);
                        ((ProductFragment) currentFragment).refreshItem(productID, qty);
                    }
                    break;
                case 1001:
                // 1001 comes from the cart screen and 1006 from the add-to-cart success screen;
                // both reload the cart and the whole product list.
                case 1006:
                    getCart();
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ProductFragment) {
                        ((ProductFragment) currentFragment).refresh();
                    }
                    break;
                case 1007:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ProductFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        ((ProductFragment) currentFragment).search(searchText);
                    }
                    break;
                case 1008:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof UserOrderFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        ((UserOrderFragment) currentFragment).search(searchText);
                    }
                    break;

                case 1011:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof UserOrderFragment) {
                        ((UserOrderFragment) currentFragment).refresh();
                    }
                    break;

                case 1010:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof UserProfileFragment) {
                        ((UserProfileFragment) currentFragment).getProfile();
                    }
                    break;

                case 1014:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageCategoryFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        ((ManageCategoryFragment) currentFragment).search(searchText);
                    }
                    break;
                case 1015:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageUserFragment) {
                        ((ManageUserFragment) currentFragment).refresh();
                    }
                    break;
                case 1016:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageUserFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        ((ManageUserFragment) currentFragment).search(searchText);
                    }
                    break;
                case 1017:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageCategoryFragment) {
                        ((ManageCategoryFragment) currentFragment).search("");
                    }
                    break;
                case 1018:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageProductFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        Parcelable parcelable = data.getParcelableExtra("Category");
                        // 0 is sent as the category when no "Category" extra came back.
                        int categoryID = 0;
                        if (parcelable != null) {
                            Category category = Parcels.unwrap(parcelable);
                            categoryID = category.getId();
                        }

                        ((ManageProductFragment) currentFragment).search(categoryID, searchText);
                    }
                    break;
                case 1019:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof AdminOrderFragment) {
                        String searchText = data.getStringExtra("Criteria");
                        ((AdminOrderFragment) currentFragment).search(searchText);
                    }
                    break;
                case 1020:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof ManageProductFragment) {
                        ((ManageProductFragment) currentFragment).refresh();
                    }
                    break;
                case 1021:

                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof AdminOrderFragment) {
                        ((AdminOrderFragment) currentFragment).refresh();
                    }
                    break;
            }
        }
    }

    private void refreshCount() {

        // Example: items with quantities 2, 3 and 1 give a total of 6 on the badge. Only called
        // after a non-empty list has loaded, so cartItems is not null here.
        total = 0;

        for (CartItem cartItem : cartItems) {
            total += cartItem.getQuantity();
        }

        binding.tvTotal.setText(String.valueOf(total));

    }

    @Override
    public void onOpenManage(UserProfile profile) {
        Intent intent = new Intent(this, ManageProfileActivity.class);
        intent.putExtra("Profile", Parcels.wrap(profile));
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onOpenManage(Category category) {
        Intent intent = new Intent(this, ManageCategoryActivity.class);
        if (category != null) {
            intent.putExtra("Category", Parcels.wrap(category));
        }
        startActivityForResult(intent, 1017);

    }

    @Override
    public void onOpenManage(ManageUserItem manageUserItem) {
        Intent intent = new Intent(this, ManageUserActivity.class);
        if (manageUserItem != null) {
            intent.putExtra("Profile", Parcels.wrap(manageUserItem));
        }
        startActivityForResult(intent, 1015);
    }

    @Override
    public void onOpenManage(Product product) {
        Intent intent = new Intent(this, ManageProductActivity.class);
        if (product != null) {
            intent.putExtra("Product", Parcels.wrap(product));
        }
        startActivityForResult(intent, 1020);
    }

    @Override
    public void onOpenAdminOrderDetail(UserOrder order, List<OrderStatus> statuses) {
        Intent intent = new Intent(this, AdminOrderDetailActivity.class);
        intent.putExtra("Order", Parcels.wrap(order));
        intent.putExtra("Status", Parcels.wrap(statuses));
        startActivityForResult(intent, 1021);
    }

    @Override
    public void onCreateOrder() {
        Intent intent = new Intent(this, SelectCustomerActivity.class);
        // Started without a request code, so nothing is refreshed when that screen closes.
        startActivity(intent);
    }

    @Override
    public void onCartChange() {
        Intent intent = new Intent(this, AddCartSuccessActivity.class);
        // The cart is reloaded at once, so the badge updates while the success screen is shown; a
        // RESULT_OK return through 1006 reloads it again.
        startActivityForResult(intent, 1006);

        getCart();
    }

}
