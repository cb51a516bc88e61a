/*
 * Hosts the app's main screen. A navigation drawer swaps section fragments into one container, and
 * a toolbar shows the title, a cart count, and search and chat buttons. The activity is the
 * listener that the hosted fragments call back into. Section roots come from the drawer through
 * addNewFragment and deeper screens through goNextFragment, while stackCount tracks that depth so
 * back either pops or asks to exit. Child activities are opened with request codes that
 * onActivityResult maps back to a refresh or search on whichever fragment is current, and cart,
 * chat and logout go through the repositories, the QuickBlox helpers and PreferenceManager.
 */
package app.torralin;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.torralin.Activity.AddCartSuccessActivity;
import app.torralin.Activity.AdminOrderDetailActivity;
import app.torralin.Activity.AdminSearchProductActivity;
import app.torralin.Activity.BaseActivity;
import app.torralin.Activity.CartActivity;
import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.ManageCategoryActivity;
import app.torralin.Activity.ManageProductActivity;
import app.torralin.Activity.ManageProfileActivity;
import app.torralin.Activity.ManageUserActivity;
import app.torralin.Activity.ProductDetailActivity;
import app.torralin.Activity.Qb.QbChatActivity;
import app.torralin.Activity.Qb.QbChatListActivity;
import app.torralin.Activity.SelectCustomerActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.Activity.UserOrderDetailActivity;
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
import app.torralin.Fragment.InfoFragment;
import app.torralin.Fragment.ManageCategoryFragment;
import app.torralin.Fragment.ManageProductFragment;
import app.torralin.Fragment.ManageUserFragment;
import app.torralin.Fragment.ManualFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.Fragment.UserOrderFragment;
import app.torralin.Fragment.UserProfileFragment;
import app.torralin.Helper.DialogUtil;
import app.torralin.Helper.Util;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CartItem;
import app.torralin.Model.Category;
import app.torralin.Model.ChatDialogQB;
import app.torralin.Model.ManageUserItem;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.Product;
import app.torralin.Model.UserOrder;
import app.torralin.Model.UserProfile;
import app.torralin.Repository.AuthenRepository;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.QbChatRepository;
import app.torralin.Service.Quickblox.QBService;
import app.torralin.Service.Quickblox.callback.QbEntityCallbackImpl;
import app.torralin.Service.Quickblox.callback.QbPushSubscribeListenerImpl;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.manager.DialogsManager;
import app.torralin.Service.Quickblox.utils.QbDialogHolder;
import app.torralin.Service.Quickblox.utils.QbSharedPrefsHelper;
import app.torralin.databinding.ActivityMainBinding;

import com.quickblox.chat.exception.QBChatException;
import com.quickblox.chat.listeners.QBSystemMessageListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.messages.services.QBPushManager;
import com.quickblox.messages.services.SubscribeService;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * All eight fragment listener interfaces are implemented here, so any fragment placed in the
 * container can call back into this single activity.
 */
public class MainActivity extends BaseActivity implements IProductFragmentListener,
        IUserOrderFragmentListener, IFragmentListener, IUserProfileFragmentListener,
        IManageCategoryFragmentListener, IManageUserFragmentListener,
        IManageProductFragmentListener, IAdminOrderFragmentListener {

    /**
     * Set by the first back press at a section root and cleared by a delayed task 1000 ms later; a
     * second press while it is true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Depth within the current section: addNewFragment resets it to 1, goNextFragment adds one and
     * goBackFragment subtracts one. Back presses pop only while it exceeds 1. It counts this
     * activity's own calls, not the fragment manager's back stack, which also keeps an entry for
     * each section root.
     */
    private int stackCount;

    /**
     * Drawer item checked last; it is unchecked before the next selection so only one item shows
     * as checked.
     */
    private MenuItem previousItem;
    private ActivityMainBinding binding;

    private CartRepository cartRepository;
    /**
     * Cart as last returned by getCurrentCart; it may be null or empty and is handed as is to the
     * cart screen.
     */
    private List<CartItem> cartItems;
    /**
     * Sum of item quantities, recomputed by refreshCount.
     */
    private int total;
    private DialogsManager dialogsManager;
    /**
     * Created with the activity so the same instance is added in init and removed in onDestroy.
     */
    private SystemMessagesListener systemMessagesListener = new SystemMessagesListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, since every step there, including the search button
        // check inside addNewFragment, reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        init();

        // Paired with the unregister call in onDestroy.
        QBService.getInstance().registerGCMBoardCastReceiver(this);
    }

    private void init() {
        dialogsManager = new DialogsManager();
        // Removed again in onDestroy using this same listener instance.
        ChatHelper.getInstance().addSystemMessageListener(systemMessagesListener);

        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        binding.drawerLayout.addDrawerListener(toggle);
        // Syncs the toggle's drawer icon with the drawer's current open or closed state.
        toggle.syncState();
        // The info screen is the initial section root, so stackCount starts at 1 and the first
        // back press here already leads to the exit confirmation.
        addNewFragment(InfoFragment.newInstance());
        onChangeTitle(getString(R.string.app_name));

        setupDrawerContent(binding.navView);

        cartRepository = new CartRepository();
        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // only its color.
        binding.progressBarCart.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Starts the first load; the cart area shows a spinner until getCartCallback answers.
        getCart();

        binding.btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itemIntent = new Intent(MainActivity.this, CartActivity.class);
                // Hands over the list as last loaded; request code 1001 comes back through
                // onActivityResult, which reloads the cart.
                itemIntent.putExtra("Items", Parcels.wrap(cartItems));
                startActivityForResult(itemIntent, 1001);
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code chosen tells onActivityResult which fragment to search once the
                // user returns. checkShowSearch shows this button only for these six fragment
                // types, so for other fragments no branch runs.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (currentFragment instanceof ProductFragment) {
                    Intent intent = new Intent(MainActivity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1007);
                } else if (currentFragment instanceof UserOrderFragment) {
                    Intent intent = new Intent(MainActivity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1008);
                } else if (currentFragment instanceof ManageCategoryFragment) {
                    Intent intent = new Intent(MainActivity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1014);
                } else if (currentFragment instanceof ManageUserFragment) {
                    Intent intent = new Intent(MainActivity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1016);
                } else if (currentFragment instanceof ManageProductFragment) {
                    // Product administration uses its own search screen, which can return a
                    // Category besides the Criteria text.
                    Intent intent = new Intent(MainActivity.this, AdminSearchProductActivity.class);
                    startActivityForResult(intent, 1018);
                } else if (currentFragment instanceof AdminOrderFragment) {
                    Intent intent = new Intent(MainActivity.this, TextSearchActivity.class);
                    startActivityForResult(intent, 1019);
                }
            }
        });

        binding.btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers chat only with an admin: a stored dialog id opens that chat
                // directly, otherwise the server is asked for one. Other users get the list of
                // chat dialogs.
                if (PreferenceManager.getInstance().isSubscriber()) {
                    String dialogId = PreferenceManager.getInstance().getSubscriberChatDialogId();
                    if (!TextUtils.isEmpty(dialogId)) {
                        openSubScriberChat(dialogId);
                    } else {
                        int qbUserId = PreferenceManager.getInstance().getQBUserId();
                        // -1 means no QuickBlox user id is stored, and the tap then does nothing.
                        if (qbUserId != -1) {
                            DialogUtil dialogUtil = new DialogUtil(MainActivity.this);
                            dialogUtil.showProgressDialog(getString(R.string.alert_chat_room_loading));
                            QbChatRepository qbChatRepository = new QbChatRepository();
                            qbChatRepository.getChatWithAdminDialogId(qbUserId, new IHttpCallback<ChatDialogQB>() {
                                @Override
                                public void onSuccess(ChatDialogQB res) {
                                    dialogUtil.cancel();
                                    // Three outcomes: an existing dialog id is stored and opened,
                                    // an empty id with an admin id creates a new dialog with that
                                    // admin, and neither gives a retry toast. For example, an
                                    // empty id with adminId 42 leads to createChatDialog(42).
                                    if (res != null) {
                                        if (!TextUtils.isEmpty(res.getId())) {
                                            PreferenceManager.getInstance().setSubscriverChatDialogId(res.getId());
                                            openSubScriberChat(res.getId());
                                        } else if (res.getAdminId() != 0) {
                                            createChatDialog(res.getAdminId());
                                        } else {
                                            Util.showToast(null, getString(R.string.retry));
                                        }
                                    } else {
                                        Util.showToast(null, getString(R.string.retry));
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    // The progress dialog is cancelled on both paths before any
                                    // toast or navigation.
                                    dialogUtil.cancel();
                                    String msg = getString(R.string.retry) + " (" + message + ")";
                                    Util.showToast(null, msg);
                                }
                            });
                        }
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, QbChatListActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Subscribers never see the admin section of the drawer.
        if (PreferenceManager.getInstance().isSubscriber()) {
            MenuItem adminMenu = binding.navView.getMenu().findItem(R.id.menu_admin);
            adminMenu.setVisible(false);
        }

        // A launching intent may preselect a drawer item by menu id; 0 means none and leaves the
        // info screen showing.
        int menuID = getIntent().getIntExtra("MenuID", 0);
        if (menuID != 0) {
            Menu menu = binding.navView.getMenu();
            MenuItem item = menu.findItem(menuID);
            selectDrawerItem(item);
        }
    }

    private void getCart() {
        // Hides the count and button and shows the spinner while the request runs; the callback
        // decides what stays visible.
        binding.layoutTotal.setVisibility(View.GONE);
        binding.btnCart.setVisibility(View.GONE);
        binding.progressBarCart.setVisibility(View.VISIBLE);
        binding.lyCart.setVisibility(View.VISIBLE);
        cartRepository.getCurrentCart(getCartCallback);
    }

    private IHttpCallback<List<CartItem>> getCartCallback = new IHttpCallback<List<CartItem>>() {
        @Override
        public void onSuccess(List<CartItem> response) {
            // Stored even when null, so the cart button always hands over the latest answer.
            cartItems = response;
            // Only a non-empty cart shows the button and count; refreshCount iterates the list,
            // and this check makes sure it is non-null.
            if (cartItems != null && cartItems.size() > 0) {
                binding.progressBarCart.setVisibility(View.GONE);
                binding.btnCart.setVisibility(View.VISIBLE);
                binding.layoutTotal.setVisibility(View.VISIBLE);
                binding.lyCart.setVisibility(View.VISIBLE);
                refreshCount();
            } else {
                // An empty or null cart hides the whole cart area.
                binding.lyCart.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String message) {
            // On failure the cart area is hidden and the error shown; cartItems keeps whatever
            // value it held before.
            binding.lyCart.setVisibility(View.GONE);
            binding.progressBarCart.setVisibility(View.GONE);
            Util.showToast(binding.mainContent, message);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the home button is handled here, by opening the drawer; every other item falls
            // through to the superclass.
            switch (item.getItemId()) {
                case android.R.id.home:
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press. Otherwise stackCount decides: above 1 pops one
        // level, and at 1 the double-press exit starts. For example, products root (1) then a
        // pushed detail (2): the first back pops to 1, the next shows the exit toast, and a third
        // within one second finishes.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            boolean canGoBack = stackCount > 1;
            if (canGoBack) {
                goBackFragment();
            } else {
                exitApp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate and init, so the destroyed activity stops
        // receiving broadcasts and system messages.
        QBService.getInstance().unregisterGCMBoardCastReceiver(this);
        ChatHelper.getInstance().removeSystemMessageListener(systemMessagesListener);
        super.onDestroy();
    }

    private void exitApp() {
        // A second press within the window closes this activity.
        if (doubleBackToExitPressedOnce) {
            finish();
        } else {
            doubleBackToExitPressedOnce = true;
            Util.showToast(binding.mainContent, getString(R.string.confirm_exit));
            // Resets the flag after 1000 ms so a later single press only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 1000);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        // Returning true marks the item as handled so the drawer shows it as
                        // selected.
                        return true;
                    }
                });
    }

    public void selectDrawerItem(MenuItem menuItem) {

        // Logout only asks for confirmation; it does not change the checked item, the title or the
        // drawer state.
        if (menuItem.getItemId() == R.id.menu_logout) {
            confirmLogout();
        } else {
            // An id not listed below replaces no fragment but is still checked and used as the
            // title.
            if (previousItem != null) previousItem.setChecked(false);
            switch (menuItem.getItemId()) {
                case R.id.menu_profile:
                    addNewFragment(UserProfileFragment.newInstance());
                    break;
                case R.id.menu_product:
                    addNewFragment(CategoryFragment.newInstance());
                    break;
                case R.id.menu_order:
                    addNewFragment(UserOrderFragment.newInstance());
                    break;
                case R.id.menu_manual:
                    addNewFragment(ManualFragment.newInstance());
                    break;
                case R.id.menu_manage_doctor:
                    // The same fragment class serves both user lists, told apart by the role
                    // string and flag passed in.
                    addNewFragment(ManageUserFragment.newInstance("doctor", false));
                    break;
                case R.id.menu_manage_user:
                    addNewFragment(ManageUserFragment.newInstance("subscriber", true));
                    break;
                case R.id.menu_manage_category:
                    addNewFragment(ManageCategoryFragment.newInstance());
                    break;
                case R.id.menu_manage_product:
                    addNewFragment(ManageProductFragment.newInstance());
                    break;
                case R.id.menu_manage_order:
                    addNewFragment(AdminOrderFragment.newInstance());
                    break;
            }
            // The title comes from the menu item, overriding any earlier onChangeTitle text.
            menuItem.setChecked(true);
            binding.tvTitle.setText(menuItem.getTitle());
            previousItem = menuItem;
            binding.drawerLayout.closeDrawers();
        }
    }

    private void openSubScriberChat(String dialogId) {
        // An empty id does nothing, and no progress dialog is shown.
        if (!TextUtils.isEmpty(dialogId)) {
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.showProgressDialog(getString(R.string.alert_chat_room_loading));
            ChatHelper.getInstance().getDialogById(dialogId, new QbEntityCallbackImpl<QBChatDialog>() {
                @Override
                public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                    dialogUtil.cancel();
                    if (dialog != null) {
                        Intent intent = new Intent(MainActivity.this, QbChatActivity.class);
                        // The loaded dialog object itself is passed under EXTRA_DIALOG_ID, not its
                        // id string.
                        intent.putExtra(QbChatActivity.EXTRA_DIALOG_ID, dialog);
                        startActivity(intent);
                    } else {
                        Util.showToast(null, getString(R.string.retry));
                    }
                }

                @Override
                public void onError(QBResponseException e) {
                    dialogUtil.cancel();
                    Util.showToast(null, e.getMessage());
                }
            });
        }
    }

    private void createChatDialog(int adminQbId) {
        DialogUtil dialogUtil = new DialogUtil(this);
        dialogUtil.showProgressDialog(getString(R.string.alert_chat_creating));

        // The dialog is created with one participant known only by id; no other user fields are
        // set.
        ArrayList<QBUser> users = new ArrayList<>();
        QBUser adminUser = new QBUser();
        adminUser.setId(adminQbId);
        users.add(adminUser);

        ChatHelper.getInstance().createDialogWithSelectedUsers(users, new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog dialog, Bundle args) {
                dialogUtil.cancel();
                if (dialog != null) {
                    // Stored so the next chat tap opens this dialog directly through
                    // openSubScriberChat instead of asking the server again.
                    PreferenceManager.getInstance().setSubscriverChatDialogId(dialog.getDialogId());
                    Intent intent = new Intent(MainActivity.this, QbChatActivity.class);
                    intent.putExtra(QbChatActivity.EXTRA_DIALOG_ID, dialog);
                    startActivity(intent);
                } else {
                    Util.showToast(null, getString(R.string.retry));
                }

            }

            @Override
            public void onError(QBResponseException e) {
                dialogUtil.cancel();
                Util.showToast(null, getString(R.string.error_cannot_start_chat));
            }
        });
    }

    private void confirmLogout() {
        // logout runs only on the positive button; with the null listener the other choice just
        // closes the dialog.
        Util.showConfirm(this, getString(R.string.profile_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        }, null);
    }

    private void logout() {
        // Local state is cleared only after the server confirms logout; on error the user stays
        // signed in and this screen stays open.
        showProgressDialog();
        AuthenRepository authenRepository = new AuthenRepository();
        authenRepository.logout(new IHttpCallback<BaseHttpResponse>() {
            @Override
            public void onSuccess(BaseHttpResponse response) {
                hideProgressDialog();
                // Token and chat data are cleared before leaving, so the login screen starts
                // without a session.
                PreferenceManager.getInstance().setToken(null);
                PreferenceManager.getInstance().clearQbData();
                logoutFromQB();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish removes this screen so back from the login screen does not return here.
                finish();
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    private void logoutFromQB() {
        // Any exception in these steps is swallowed so that logout still goes on to the login
        // screen.
        try {
            ChatHelper.getInstance().destroy();
            // When a push subscription exists, sign-out waits until the unsubscribe reports back,
            // and the one-shot listener then signs out and removes itself. Without a subscription,
            // sign-out starts immediately.
            if(QBPushManager.getInstance().isSubscribedToPushes()){
                QBPushManager.getInstance().addListener(new QbPushSubscribeListenerImpl() {
                    @Override
                    public void onSubscriptionDeleted(boolean success) {
                        QBUsers.signOut().performAsync(null);
                        QBPushManager.getInstance().removeListener(this);
                    }
                });
                SubscribeService.unSubscribeFromPushes(this);
            } else {
                QBUsers.signOut().performAsync(null);
            }
            // The local QuickBlox user and cached dialogs are cleared at once, without waiting for
            // the asynchronous sign-out.
            QbSharedPrefsHelper.getInstance().removeQbUser();
            QbDialogHolder.getInstance().clear();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onChangeTitle(String title) {
        binding.tvTitle.setText(title);
        // Selecting the view lets a marquee-ellipsized title scroll, since a TextView marquee only
        // runs while the view is selected.
        binding.tvTitle.setSelected(true);
    }

    @Override
    public void onOpenOrderDetail(UserOrder order, List<OrderStatus> statuses) {
        Intent intent = new Intent(this, UserOrderDetailActivity.class);
        intent.putExtra("Item", Parcels.wrap(order));
        intent.putExtra("Status", Parcels.wrap(statuses));
        // Result 1011 refreshes the order list if it is still the current fragment.
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onOpenProductDetail(Product product) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The detail screen returns ID and CartQty under request code 1000, and onActivityResult
        // uses them to update that one product row.
        intent.putExtra("ID", product.getId());
        intent.putExtra("CartQty", product.getInCart());
        intent.putExtra("FromProduct", true);
        startActivityForResult(intent, 1000);
    }

    private void addNewFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The earlier fragment is replaced and a back-stack entry is still recorded, but
        // stackCount is reset to 1, so back from a section root exits instead of popping to the
        // earlier section.
        ft.replace(R.id.fragment_container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commit();
        stackCount = 1;

        checkShowSearch(fragment);
    }

    @Override
    public void goNextFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first pair animates the push; the second pair plays in reverse when this entry is
        // popped.
        ft.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        ft.replace(R.id.fragment_container, fragment);
        // The entry is named after the fragment class; the stackCount increment lets onBackPressed
        // pop it.
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
        stackCount++;
        checkShowSearch(fragment);
    }

    @Override
    public void goBackFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // At the section root nothing of this section is popped, so the call does nothing.
        if (stackCount > 1) {
            // Popped at once, so the fragment shown again is the container's: support library 28's
            // getFragments() holds only the added fragment, not the back stack's.
            fm.popBackStackImmediate();
            stackCount--;
            Fragment lastFragment = fm.findFragmentById(R.id.fragment_container);
            // The search button follows the fragment now showing.
            checkShowSearch(lastFragment);
        }
    }

    private void checkShowSearch(Fragment fragment) {
        // Exact class names are compared, so a subclass of these fragments would not show the
        // button. The list must match the branches of the search button handler and the search
        // cases in onActivityResult.
        String className = fragment.getClass().getName();
        boolean isShow = className.equals(ProductFragment.class.getName()) ||
                className.equals(UserOrderFragment.class.getName()) ||
                className.equals(ManageCategoryFragment.class.getName()) ||
                className.equals(ManageUserFragment.class.getName()) ||
                className.equals(ManageProductFragment.class.getName()) ||
                className.equals(AdminOrderFragment.class.getName());
        binding.btnSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        // Errors reported by fragments are shown as a toast anchored to the fragment container.
        Util.showToast(binding.fragmentContainer, message);
    }

    @Override
    public void onCartChange() {
        // The success screen opens with request code 1006 while the cart reload starts at once;
        // its OK result reloads the cart again and refreshes the product list.
        Intent intent = new Intent(this, AddCartSuccessActivity.class);
        startActivityForResult(intent, 1006);
        getCart();
    }

    private void refreshCount() {
        // Reset first so repeated calls do not add onto the old sum. For example, items with
        // quantities 3 and 1 give 4.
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
        // A null category adds no extra, so the editor opens without one; the other onOpenManage
        // overloads below behave the same way.
        if (category != null) {
            intent.putExtra("Category", Parcels.wrap(category));
        }
        // Result 1017 re-runs the category search with an empty text.
        startActivityForResult(intent, 1017);
    }

    @Override
    public void onOpenManage(ManageUserItem item) {
        Intent intent = new Intent(this, ManageUserActivity.class);
        if (item != null) {
            intent.putExtra("Profile", Parcels.wrap(item));
        }
        // Result 1015 refreshes the user list.
        startActivityForResult(intent, 1015);
    }

    @Override
    public void onOpenManage(Product item) {
        Intent intent = new Intent(this, ManageProductActivity.class);
        if (item != null) {
            intent.putExtra("Product", Parcels.wrap(item));
        }
        // Result 1020 refreshes the product list.
        startActivityForResult(intent, 1020);
    }

    @Override
    public void onOpenAdminOrderDetail(UserOrder order, List<OrderStatus> statuses) {
        Intent intent = new Intent(this, AdminOrderDetailActivity.class);
        intent.putExtra("Order", Parcels.wrap(order));
        intent.putExtra("Status", Parcels.wrap(statuses));
        // Result 1021 refreshes the admin order list.
        startActivityForResult(intent, 1021);
    }

    @Override
    public void onCreateOrder() {
        Intent intent = new Intent(this, SelectCustomerActivity.class);
        // Started without a request code, so nothing here refreshes when it returns.
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each case looks up the current fragment again
        // and checks its type, since the container may hold a different fragment than the one that
        // started the request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Declared in this case and reassigned by later ones, because all cases share
                    // the single scope of the switch.
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The cart reloads whatever fragment is showing; only the product list also
                    // updates the one item.
                    getCart();
                    if (currentFragment instanceof ProductFragment) {
                        // Missing extras default to 0.
                        int productID = data.getIntExtra("ID", 0);
                        int qty = data.getIntExtra("CartQty", 0);
                        ((ProductFragment) currentFragment).refreshItem(productID, qty);
                    }
                    break;
                case 1001:
                // The cart screen and the add-to-cart success screen share this handling: reload
                // the cart and refresh the whole product list.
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
                        // Criteria is the text entered in the search screen; cases 1008, 1014,
                        // 1016 and 1019 pass it the same way to their own fragments.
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
                case 1010:
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof UserProfileFragment) {
                        ((UserProfileFragment) currentFragment).getProfile();
                    }
                    break;
                case 1011:
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment instanceof UserOrderFragment) {
                        ((UserOrderFragment) currentFragment).refresh();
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
                        // The category is optional; without one, categoryID stays 0 and 0 is what
                        // search receives.
                        Parcelable parcelable = data.getParcelableExtra("Category");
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

    /**
     * Forwards QuickBlox system messages to dialogsManager; processError is empty, so chat errors
     * reported here are dropped.
     */
    private class SystemMessagesListener implements QBSystemMessageListener {
        @Override
        public void processMessage(final QBChatMessage qbChatMessage) {
            dialogsManager.onSystemMessageReceived(qbChatMessage);
        }

        @Override
        public void processError(QBChatException e, QBChatMessage qbChatMessage) {

        }
    }
}
