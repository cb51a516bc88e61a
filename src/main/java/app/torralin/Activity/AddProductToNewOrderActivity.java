/*
 * Builds a new order for the user id given in the "UserID" extra, with OrderProductFragment
 * holding the item rows. openAddOrder starts a product picker, and its 1023 result adds the
 * product with quantity 1 both to the fragment and to the parallel cartItems list. onSaveOrder
 * reads the fragment's rows, with any edited quantities, into the order. It then copies those
 * quantities into cartItems by product id, stores the cart in PreferenceManager and opens
 * BillingInfoActivity with both. The fragment callbacks for fees, titles and navigation do nothing
 * here.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.torralin.Fragment.BaseFragment;
import app.torralin.Fragment.IEditOrderFragmentListener;
import app.torralin.Fragment.IFragmentListener;
import app.torralin.Fragment.OrderProductFragment;
import app.torralin.Helper.Util;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.CartItem;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.OrderItem;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.databinding.ActivityAddProductToNewOrderBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AddProductToNewOrderActivity extends BaseActivity implements IEditOrderFragmentListener, IFragmentListener {
    private OrderProductFragment orderProductFragment;
    private List<CartItem> cartItems;
    private CreateOrderData order;
    private int userID;
    private ActivityAddProductToNewOrderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product_to_new_order);
        // Defaults to 0 when the extra is absent; the order stores it as a string.
        userID = getIntent().getIntExtra("UserID", 0);
        init();
    }

    private void init() {
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.order_products);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        cartItems = new ArrayList<>();
        order = new CreateOrderData();
        order.setItemList(new ArrayList<>());
        order.setForceCreate(true);
        order.setUserId(String.valueOf(userID));
        // The fragment starts with no rows; rows only arrive through addOrder after a product is
        // picked.
        orderProductFragment = OrderProductFragment.newInstance(new ArrayList<>(), null);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.contentContainer, orderProductFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    @Override
    public void openAddOrder(List<OrderItemList> items) {
        Intent intent = new Intent(this, AdminAddProductActivity.class);
        // The current rows go to the picker wrapped with Parceler.
        intent.putExtra("Orders", Parcels.wrap(items));
        startActivityForResult(intent, 1023);
    }

    @Override
    public void openAddFee() {

    }

    @Override
    public void onSaveOrder() {
        // Only product id and quantity are taken from each fragment row; name and price stay with
        // the fragment.
        List<OrderItem> orderItems = new ArrayList<>();
        for (OrderItemList itemList : orderProductFragment.getOrders()) {
            OrderItem orderItem = new OrderItem();
            orderItem.setProductId(itemList.getProductId());
            orderItem.setQuantity(itemList.getQuantity());
            orderItems.add(orderItem);
        }
        order.setItemList(orderItems);
        // Matched by product id. Fragment row 5 with quantity 3 sets cart item 5 to 3, and cart
        // items with no matching row keep their quantity.
        for (CartItem cartItem : cartItems) {
            for (OrderItem orderItem : order.getItemList()) {
                if (orderItem.getProductId() == cartItem.getProductID()) {
                    cartItem.setQuantity(orderItem.getQuantity());
                }
            }
        }

        // CalcTotalActivity reads the cart from PreferenceManager, as CartActivity leaves it there.
        PreferenceManager.getInstance().setCartItemDao(cartItems);
        Intent intent = new Intent(this, BillingInfoActivity.class);
        intent.putExtra("OrderData", Parcels.wrap(order));
        intent.putExtra("CartItems", Parcels.wrap(cartItems));
        startActivityForResult(intent, 1024);
    }

    @Override
    public void onChangeTitle(String title) {

    }

    @Override
    public void goNextFragment(BaseFragment fragment) {

    }

    @Override
    public void goBackFragment() {

    }

    @Override
    public void onError(String message) {
        Util.showToast(binding.contentContainer, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1023:
                    // The same product is recorded twice, as a fragment row and as a cart item.
                    // Each starts at quantity 1, so the row's total equals its price.
                    Product product = Parcels.unwrap(data.getParcelableExtra("Product"));
                    OrderItemList itemList = new OrderItemList();
                    itemList.setProductId(product.getId());
                    itemList.setQuantity(1);
                    itemList.setName(product.getName());
                    itemList.setPrice(product.getPriceNumber());
                    itemList.setTotal(product.getPrice());
                    orderProductFragment.addOrder(itemList);
                    CartItem cartItem = new CartItem();
                    cartItem.setQuantity(1);
                    cartItem.setPrice(String.valueOf(product.getPrice()));
                    cartItem.setProductID(product.getId());
                    cartItem.setProductName(product.getName());
                    cartItem.setProductDescription(product.getDescription());
                    cartItem.setProductImages(product.getImages());
                    cartItems.add(cartItem);
                    break;

            }
        }
    }
    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller sees a cancel.
        finish();
    }
}
