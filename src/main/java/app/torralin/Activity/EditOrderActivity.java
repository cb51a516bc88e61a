/*
 * Edits an existing order that arrives as a Parceler-wrapped "Order" extra, showing its product
 * lines and its fees on two tabs of a view pager. The pager adapter creates the product and fee
 * fragments lazily and keeps them in fields. Results from the add-product and add-fee screens and
 * the save action reach those fragments through these fields. Saving, after a confirm dialog,
 * builds an UpdateOrder from both fragments' current lists and sends it through OrderRepository. A
 * successful save sets a flag that onBackPressed turns into RESULT_OK for the caller.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import app.torralin.Fragment.BaseFragment;
import app.torralin.Fragment.IEditOrderFragmentListener;
import app.torralin.Fragment.IFragmentListener;
import app.torralin.Fragment.OrderFeeFragment;
import app.torralin.Fragment.OrderProductFragment;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderFee;
import app.torralin.Model.OrderItem;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.Product;
import app.torralin.Model.UpdateOrder;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.databinding.ActivityEditOrderBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class EditOrderActivity extends BaseActivity implements IEditOrderFragmentListener, IFragmentListener {

    /**
     * Request codes that tell the two child screens apart in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int REQUEST_ADD_ORDER_CODE = 1023;
    private static final int REQUEST_ADD_FEE_CODE = 1024;

    private ActivityEditOrderBinding binding;
    private FragmentStatePagerAdapter pagerAdapter;
    private OrderProductFragment orderProductFragment;
    private OrderFeeFragment orderFeeFragment;
    private UserOrder order;
    private OrderRepository orderRepository;
    /**
     * Set only after a successful save and read by onBackPressed to report a change to the caller.
     */
    private boolean orderChange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_order);
        // getItem reads the item, shipping and fee lists of this order, so it must be set before
        // the pager asks for its first page.
        this.order = Parcels.unwrap(getIntent().getParcelableExtra("Order"));

        init();
    }

    private void init() {
        orderRepository = new OrderRepository();
        pagerAdapter = getFragmentStatePagerAdapter();
        binding.viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so with the adapter's count of 2
        // tabs 0 and 1 exist only after this call.
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.getTabAt(0).setText(R.string.order_products);
        binding.tabs.getTabAt(1).setText(R.string.order_fee_list);
    }

    @Override
    public void openAddOrder(List<OrderItemList> item) {
        Intent intent = new Intent(this, AdminAddProductActivity.class);
        // The current order lines go to the add-product screen; the picked product comes back
        // under REQUEST_ADD_ORDER_CODE.
        intent.putExtra("Orders", Parcels.wrap(item));
        startActivityForResult(intent, REQUEST_ADD_ORDER_CODE);
    }

    @Override
    public void openAddFee() {
        Intent intent = new Intent(this, AddFeeActivity.class);
        startActivityForResult(intent, REQUEST_ADD_FEE_CODE);
    }

    @Override
    public void onSaveOrder() {
        String message = getString(R.string.confirm_to_save);
        Util.showConfirm(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only when the user confirms; the dialog's negative action has a null
                // listener, so dismissing sends nothing.
                showProgressDialog();
                UpdateOrder updateOrder = new UpdateOrder();
                updateOrder.setId(order.getId());
                List<OrderItem> orderItems = new ArrayList<>();
                for (OrderItemList itemList : orderProductFragment.getOrders()) {
                    OrderItem item = new OrderItem();
                    // An id of 0 marks a line with no server id, so it is sent as null rather than
                    // "0"; for example id 57 becomes "57".
                    item.setId(itemList.getId() != 0 ? String.valueOf(itemList.getId()) : null);
                    item.setProductId(itemList.getProductId());
                    item.setQuantity(itemList.getQuantity());
                    orderItems.add(item);
                }
                updateOrder.setItemLists(orderItems);
                updateOrder.setFeeList(orderFeeFragment.getFeeList());
                // Shipping costs are taken from the product fragment, not the fee fragment.
                updateOrder.setShippingList(orderProductFragment.getSelectedCosts());
                orderRepository.updateOrder(updateOrder, new IHttpCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        hideProgressDialog();
                        Util.showToast(binding.contentContainer, getString(R.string.success));
                        // Only a success sets the flag; a later error leaves an earlier success
                        // counted.
                        orderChange = true;
                    }

                    @Override
                    public void onError(String message) {
                        hideProgressDialog();
                        Util.showToast(binding.contentContainer, message);
                    }
                });
            }
        }, null);
    }

    @NonNull
    private FragmentStatePagerAdapter getFragmentStatePagerAdapter() {
        return new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 yields null; getCount keeps the pager to those
                // two.
                BaseFragment fragment = null;
                switch (position) {
                    case 0:
                        // An existing fragment is reused, whether getItem built it earlier or
                        // instantiateItem stored a restored one. Only the first shipping entry is
                        // passed on, so the order needs at least one.
                        if (orderProductFragment == null)
                            orderProductFragment = OrderProductFragment.newInstance(order.getItemList(), order.getShippingList().get(0));
                        fragment = orderProductFragment;
                        break;
                    case 1:
                        if (orderFeeFragment == null)
                            orderFeeFragment = OrderFeeFragment.newInstance(order.getFeeList());
                        fragment = orderFeeFragment;
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages restored after the activity is recreated skip getItem, so the fields are
                // set from the page the pager shows.
                Object fragment = super.instantiateItem(container, position);
                // The casts rely on getCount being 2: every position other than 0 is the fee page.
                if (position == 0) orderProductFragment = (OrderProductFragment) fragment;
                else orderFeeFragment = (OrderFeeFragment) fragment;
                return fragment;
            }
        };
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
        // Errors reported by the fragments are shown as a toast over the content.
        Util.showToast(binding.contentContainer, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns nothing to add, and data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_ORDER_CODE:
                    Parcelable parcelable = data.getParcelableExtra("Product");
                    Product product = Parcels.unwrap(parcelable);
                    OrderItemList itemList = new OrderItemList();
                    itemList.setProductId(product.getId());
                    // A new line starts at quantity 1, so its total is the product's price.
                    itemList.setQuantity(1);
                    itemList.setName(product.getName());
                    itemList.setPrice(product.getPriceNumber());
                    itemList.setTotal(product.getPrice());
                    orderProductFragment.addOrder(itemList);
                    break;
                case REQUEST_ADD_FEE_CODE:
                    Parcelable feeParcelable = data.getParcelableExtra("OrderFee");
                    OrderFee orderFee = Parcels.unwrap(feeParcelable);
                    // The fee fragment field is set by getItem or instantiateItem once the pager
                    // has shown the fee page.
                    orderFeeFragment.addFee(orderFee);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without a saved change no result is set, so the caller sees Android's default cancelled
        // result.
        if (this.orderChange) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
