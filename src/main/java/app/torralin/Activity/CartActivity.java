/*
 * Shows and edits the cart before checkout. Items come from a Parceler-wrapped "Items" extra when
 * present, and otherwise from the server through getCurrentCart. The plus and minus buttons change
 * quantities in the local list and recompute the totals. Deleting, by minus at quantity 1 or by
 * long press, asks the server to remove the line before it leaves the adapter. cartChange records
 * edits so that onBackPressed returns RESULT_OK to the caller. Confirm turns the items into order
 * lines, stores the cart in PreferenceManager and starts BillingInfoActivity.
 */
package app.torralin.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.torralin.Adaptor.CartRecyclerViewAdapter;
import app.torralin.Fragment.IEditCartFragmentListener;
import app.torralin.Helper.Util;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CartItem;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.OrderItem;
import app.torralin.R;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.ActivityCartBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CartActivity extends BaseActivity implements IEditCartFragmentListener {
    private ActivityCartBinding binding;
    private CartRecyclerViewAdapter cartAdapter;
    private List<CartItem> cartItems;
    private CartRepository cartRepository;
    private boolean cartChange = false;
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        // cartChange starts from this extra, so a caller that sets "FromAddClassSuccess" gets
        // RESULT_OK even if nothing is edited here.
        cartChange = getIntent().getBooleanExtra("FromAddClassSuccess", false);
        // "From" holds the caller's class name; deleteItemCallBack compares it with
        // ProductDetailActivity to decide whether a row tap opens the detail screen.
        from = getIntent().getStringExtra("From");
    }

    @Override
    protected void onStart() {
        // init runs on every start, so the repository, click listeners and list are rebuilt each
        // time the screen becomes visible.
        super.onStart();
        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the cart from the server, replacing the local
        // quantity edits with the server's lines.
        loadData();
    }

    private void init() {
        cartRepository = new CartRepository();

        setupWithToobar(binding.toolbar);
        binding.tvTitle.setText(R.string.cart_cart);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its rows, and with nested scrolling off it
        // takes no part in a parent's nested scroll.
        layoutManager.setAutoMeasureEnabled(true);

        binding.recyclerCart.setLayoutManager(layoutManager);
        binding.recyclerCart.setNestedScrollingEnabled(false);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each cart line becomes an OrderItem that carries only product id and quantity.
                // Prices stay in cartItems, which is saved to PreferenceManager so that
                // CalcTotalActivity can compute its subtotal from it.
                List<OrderItem> orderItems = new ArrayList<>();
                for (CartItem cartItem : cartItems) {
                    OrderItem orderItem = new OrderItem();
                    orderItem.setProductId(cartItem.getProductID());
                    orderItem.setQuantity(cartItem.getQuantity());
                    orderItems.add(orderItem);
                }
                PreferenceManager.getInstance().setCartItemDao(cartItems);

                CreateOrderData orderData = new CreateOrderData();
                orderData.setItemList(orderItems);
                Intent intent = new Intent(CartActivity.this, BillingInfoActivity.class);
                intent.putExtra("OrderData", Parcels.wrap(orderData));
                intent.putExtra("CartItems", Parcels.wrap(cartItems));
                startActivity(intent);
            }
        });

        Parcelable parcelable = getIntent().getParcelableExtra("Items");
        // With a wrapped "Items" extra, those items are shown at once with no server request;
        // without it, loadData fetches the cart.
        if (parcelable != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.mainContent.setVisibility(View.VISIBLE);

            cartItems = Parcels.unwrap(parcelable);
            cartAdapter = new CartRecyclerViewAdapter(cartItems);
            setAdaptorListener();
            binding.recyclerCart.setAdapter(cartAdapter);
            calc();
        } else {
            loadData();
        }

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current lines to the add-product screen under code 1027; a RESULT_OK
                // from it reloads the cart.
                openAddOrder(cartItems);
            }
        });

        binding.btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartActivity.this, AddProduct2Activity.class);
                startActivity(intent);
            }
        });
    }

    private void setAdaptorListener() {
        // Listeners belong to the adapter instance, so this must run each time a new
        // CartRecyclerViewAdapter is made. Both places that create one call it before setAdapter.
        cartAdapter.setOnClickListener(deleteItemCallBack);
        cartAdapter.setMinusOnClickListener(new IRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(final Integer item) {
                // item is the row position and also indexes cartItems. Above 1 the quantity drops
                // locally and the total is recomputed. At 1, after confirmation, the line is
                // deleted on the server instead of going to 0.
                final CartItem cartItem = cartItems.get(item);
                if (cartItem.getQuantity() > 1) {
                    cartItem.setQuantity(cartItem.getQuantity() - 1);
                    cartAdapter.refresh(item);
                    calc();
                } else {
                    Util.showConfirm(CartActivity.this, "ยืนยันการลบสินค้า", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion uses the cart line's item id, not the product id. Only
                            // after the server succeeds is the row removed and the total
                            // recomputed.
                            cartRepository.deleteItemInCart(cartItems.get(item).getItemID(), new IHttpCallback<BaseHttpResponse>() {
                                @Override
                                public void onSuccess(BaseHttpResponse response) {
                                    cartChange = true;
                                    Util.showToast(binding.mainContent, "ลบสินค้าในตะกร้าแล้ว");
                                    cartAdapter.removeItem(item);
                                    calc();
                                }

                                @Override
                                public void onError(String message) {
                                    Util.showToast(binding.mainContent, message);
                                    hideProgressDialog();
                                }
                            });
                        }
                    }, null);
                }
            }

            @Override
            public void onItemLongClick(Integer item) {

            }
        });

        cartAdapter.setPlusOnClickListener(new IRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item) {
                CartItem cartItem = cartItems.get(item);
                cartItem.setQuantity(cartItem.getQuantity()+1);
                cartAdapter.refresh(item);
                calc();
            }

            @Override
            public void onItemLongClick(Integer item) {

            }
        });
    }

    private void loadData() {
        // Detaching the adapter and hiding the content stops taps on rows while the request is in
        // flight; getCartCallback fills both again.
        binding.recyclerCart.setAdapter(null);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.mainContent.setVisibility(View.GONE);
        cartRepository.getCurrentCart(getCartCallback);
    }

    private int total;
    private int totalQuantity;

    /**
     * total sums quantity times price, and totalQuantity counts units. For example, 2 at 150 and
     * 1 at 100 give total 400 and totalQuantity 3.
     */
    private void calc() {
        total = 0;
        totalQuantity = 0;
        for (CartItem item : cartItems) {
            totalQuantity += item.getQuantity();
            total += item.getQuantity() * item.getPriceNumber();
        }
        binding.tvTotal.setText(Util.getNumberFormat(total));
        binding.tvTotal.setPaintFlags(binding.tvTotal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 1000 (product detail) and 1027 (add product) reload the cart and mark it changed,
        // but only when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    loadData();
                    cartChange = true;
                    break;
                case 1027:
                    loadData();
                    cartChange = true;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without an edit no result is set, so the caller gets the default canceled result.
        if (cartChange) setResult(Activity.RESULT_OK);
        finish();
    }

    private IRecyclerViewItemClickListener<Integer> deleteItemCallBack = new IRecyclerViewItemClickListener<Integer>() {
        @Override
        public void onItemClick(Integer item) {
            // When ProductDetailActivity opened this screen, a row tap does nothing. Otherwise it
            // opens the detail screen with the product id and current quantity under code 1000.
            if (from != null && from.equals(ProductDetailActivity.class.getName())) {

            } else {
                Intent intent = new Intent(CartActivity.this, ProductDetailActivity.class);
                intent.putExtra("ID", cartItems.get(item).getProductID());
                intent.putExtra("CartQty", cartItems.get(item).getQuantity());
                startActivityForResult(intent, 1000);
            }
        }

        @Override
        public void onItemLongClick(final Integer item) {
            Util.showConfirm(CartActivity.this, "ยืนยันการลบสินค้า", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The content is hidden while the delete runs. If the cart is empty after a
                    // successful delete, onBackPressed finishes with RESULT_OK because cartChange
                    // was just set.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.mainContent.setVisibility(View.GONE);
                    cartRepository.deleteItemInCart(cartItems.get(item).getItemID(), new IHttpCallback<BaseHttpResponse>() {
                        @Override
                        public void onSuccess(BaseHttpResponse response) {
                            cartChange = true;
                            Util.showToast(binding.mainContent, "ลบสินค้าในตะกร้าแล้ว");
                            cartAdapter.removeItem(item);
                            calc();

                            binding.progressBar.setVisibility(View.GONE);
                            binding.mainContent.setVisibility(View.VISIBLE);
                            if (cartItems.size() == 0) onBackPressed();
                        }

                        @Override
                        public void onError(String message) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.mainContent.setVisibility(View.VISIBLE);
                            Util.showToast(binding.mainContent, message);
                            hideProgressDialog();
                        }
                    });
                }
            }, null);
        }
    };

    private IHttpCallback<List<CartItem>> getCartCallback = new IHttpCallback<List<CartItem>>() {
        // A fresh server list replaces cartItems and the adapter as a whole. The listeners are
        // reattached and the totals recomputed before the content is shown.
        @Override
        public void onSuccess(List<CartItem> response) {
            cartItems = response;
            cartAdapter = new CartRecyclerViewAdapter(cartItems);
            setAdaptorListener();
            binding.recyclerCart.setAdapter(cartAdapter);
            calc();

            binding.progressBar.setVisibility(View.GONE);
            binding.mainContent.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String message) {
            binding.progressBar.setVisibility(View.GONE);
            Util.showToast(binding.mainContent, message);
        }
    };

    @Override
    public void openAddOrder(List<CartItem> items) {
        // The add-product screen receives the items wrapped under "Cart"; code 1027 ties its
        // result back to a reload in onActivityResult.
        Intent intent = new Intent(this, AddProductCartActivity.class);
        intent.putExtra("Cart", Parcels.wrap(items));
        startActivityForResult(intent, 1027);
    }
}
