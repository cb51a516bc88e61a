/*
 * Last checkout step: it lists the cart, fetches the shipping methods for the order's shipping
 * country, shows the subtotal and total, and submits the order. The order data comes from the
 * "OrderData" extra, and the cart lines come from the list stored in PreferenceManager. The
 * shipping response decides what can happen next. A list lets the user pick a method, which sets
 * selectedType and total. A null response shows a contact notice, and the order can go without
 * shipping. Confirm validates, asks for confirmation, attaches the shipping line and creates the
 * order. Success goes to order management for force-created orders and to OrderSuccessActivity
 * otherwise.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.torralin.Adaptor.CartRecyclerViewAdapter;
import app.torralin.Adaptor.SelectSheepingTypeListAdapter;
import app.torralin.Helper.Util;
import app.torralin.MainActivity;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.CartItem;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.SheepingCost;
import app.torralin.Model.SheepingType;
import app.torralin.R;
import app.torralin.Repository.CommonRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ActivityCalcTotalBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CalcTotalActivity extends BaseActivity {
    private ActivityCalcTotalBinding binding;
    private CartRecyclerViewAdapter adapter;
    private SelectSheepingTypeListAdapter listAdapter;
    private List<CartItem> cartItems;
    private CreateOrderData orderData;
    /**
     * value is the cart subtotal. total is subtotal plus the chosen shipping cost and stays 0
     * until a method is picked; with no method offered, the order's total is the subtotal.
     */
    private int value = 0;
    private int total = 0;
    private SheepingType selectedType;

    private CommonRepository commonRepository;
    private List<SheepingType> sheepingTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calc_total);

        Parcelable parcelable = getIntent().getParcelableExtra("OrderData");
        // The CreateOrderData built by earlier steps; its shipping address gives the country code
        // for the shipping lookup in init.
        orderData = Parcels.unwrap(parcelable);

        // The cart lines are read from the stored list rather than from the intent; these are the
        // items CartActivity saves when checkout starts.
        cartItems = PreferenceManager.getInstance().getCartItemDao();

        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * A null response means no shipping method exists for the country. In that case the contact
     * notice is shown, the list stays hidden, and validate lets the order through with no pick.
     * The confirm button appears in both cases.
     */
    private IHttpCallback<List<SheepingType>> httpCallback = new IHttpCallback<List<SheepingType>>() {
        @Override
        public void onSuccess(List<SheepingType> response) {
            binding.btnConfirm.setVisibility(View.VISIBLE);
            sheepingTypes = response;
            if (sheepingTypes == null) {
                binding.tvContact.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            } else {
                sheepingTypes = response;
                binding.listView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                initList();
            }
        }

        @Override
        public void onError(String message) {
            binding.progressBar.setVisibility(View.GONE);
            Util.showToast(binding.mainContent, message);
        }
    };

    private void init() {
        // Confirm stays hidden until the shipping lookup answers, so validate never runs before
        // sheepingTypes is known.
        binding.btnConfirm.setVisibility(View.GONE);
        commonRepository = new CommonRepository();

        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_order);

        binding.recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartRecyclerViewAdapter(cartItems);
        binding.recyclerCart.setAdapter(adapter);

        binding.listView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        commonRepository.getShippingTypeByCountryCode(orderData.getShipping().getCountry(), httpCallback);


        // The subtotal is price times quantity summed over the lines. For example, 2 at 150 and 1
        // at 100 give 400. Both labels show it until a method is picked.
        value = 0;
        for (CartItem item : cartItems) {
            value += item.getPriceNumber() * item.getQuantity();
        }
        binding.tvValue.setText(Util.getNumberFormat(value));
        binding.tvTotal.setText(Util.getNumberFormat(value));

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed validation only flags the field; a successful one still needs the
                // user's confirmation in the dialog before anything is sent.
                if (validate()) {
                    Util.showConfirm(CalcTotalActivity.this, getString(R.string.cart_confirm_order), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // One shipping line is sent when a method was picked, none when
                            // none is offered. Its total is the selected method's cost parsed
                            // with parseInt, so getCost must be a whole-number string.
                            if (selectedType != null) {
                                SheepingCost cost = new SheepingCost();
                                cost.setMethodId(selectedType.getId());
                                cost.setMethodTitle(selectedType.getTitle());
                                cost.setTotal(Integer.parseInt(selectedType.getCost()));

                                List<SheepingCost> costs = new ArrayList<>();
                                costs.add(cost);
                                orderData.setShippingList(costs);
                            }

                            createOrder();
                        }
                    }, null);
                }
            }
        });
        binding.btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens product browsing on top of this screen; it does not recompute the subtotal
                // on return.
                Intent intent = new Intent(CalcTotalActivity.this, AddProduct2Activity.class);
                startActivity(intent);
            }
        });
    }

    private void createOrder() {
        // The progress dialog blocks repeat taps until the request answers; both outcomes hide it.
        showProgressDialog();
        OrderRepository orderRepository = new OrderRepository();
        orderRepository.createOrder(orderData, new IHttpCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                hideProgressDialog();
                Util.showToast(binding.mainContent, getString(R.string.success));

                // Force-created orders go back to MainActivity with CLEAR_TOP and a MenuID for
                // order management. Other orders go to OrderSuccessActivity with Value,
                // ShippingValue and Total. Example: a subtotal of 400 and cost "50" give 400, 50
                // and 450. With no pick they give 400, 0 and 400.
                if (orderData.isForceCreate()) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("MenuID", R.id.menu_manage_order);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), OrderSuccessActivity.class);
                    intent.putExtra("Value", value);
                    intent.putExtra("ShippingValue", selectedType != null ? Integer.parseInt(selectedType.getCost()) : 0);
                    intent.putExtra("Total", selectedType != null ? total : value);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    private void initList() {
        // Each tap replaces the selection and recomputes total from value, so picks never pile up.
        // With a subtotal of 400, picking "50" and then "80" leaves 480.
        listAdapter = new SelectSheepingTypeListAdapter(sheepingTypes);
        listAdapter.setClickListener(new IClickListener<SheepingType>() {
            @Override
            public void onClick(SheepingType item) {
                selectedType = item;
                total = value + Integer.parseInt(item.getCost());
                binding.tvTotal.setText(Util.getNumberFormat(total));
            }
        });
        binding.listView.setAdapter(listAdapter);
    }

    private boolean validate() {
        // The only rule is that a method must be chosen when methods were offered. Otherwise the
        // field error is cleared, so a later valid tap removes an earlier flag.
        boolean valid = true;
        if (sheepingTypes != null && selectedType == null) {
            binding.tvShippingPrice.setError(getString(R.string.required));
            valid = false;
        } else {
            binding.tvShippingPrice.setError(null);
        }

        if (!valid) {
            Util.showToast(binding.mainContent, getString(R.string.please_fill_data));
        }

        return valid;
    }
}
