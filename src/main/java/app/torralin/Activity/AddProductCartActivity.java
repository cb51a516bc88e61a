/*
 * Shows a paged product list from ProductRepository and lets the user put one product into the
 * server-side cart, then closes with RESULT_OK. The first page goes through loadFirstCallBack,
 * which builds a fresh list and adapter. Scrolling near the end adds a null loading row, moves
 * page forward and fetches through pagingCallback, which appends to the same list. refresh() and
 * search() reset page and the filters, then reload the first page. The optional "Cart" extra marks
 * products already in the cart. Tapping a row opens the detail screen, whose result feeds the same
 * confirm-and-add path as the row's add button.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Adaptor.AdminAddProductCartRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CartItem;
import app.torralin.Model.Category;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.ActivityAdminAddProductBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AddProductCartActivity  extends BaseActivity {
    private ActivityAdminAddProductBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private ProductRepository productRepository;
    private CartRepository cartRepository;
    /**
     * A response of exactly perPage items sets allowNext, so 10 items allow another page and 7
     * items end paging.
     */
    private int perPage = 10;
    /**
     * One-based. loadMore raises it before each request and a failed page request lowers it again.
     */
    private int page = 1;
    /**
     * Zero means no category filter; getProduct then sends null instead of "0".
     */
    private int categoryID;
    private String search;
    /**
     * Set by the scroll listener before loadMore and cleared by both callbacks, so one scroll
     * burst starts at most one request.
     */
    private boolean isLoading;
    private boolean allowNext;
    /**
     * May end with a null entry that stands for the loading row while a page request is in flight.
     */
    private List<Product> products;
    private AdminAddProductCartRecyclerViewAdapter adapter;
    private List<CartItem> cart = new ArrayList<>();
    private IHttpCallback<List<Product>> loadFirstCallBack = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            // A new list rather than cleared contents, so keepItem finds no loading row and
            // results of an earlier filter are dropped.
            products = new ArrayList<>();
            keepItem(response);
            allowNext = response != null && ((response.size() == perPage));
            // cart stays empty when the "Cart" extra was absent, so every product may be added.
            adapter = new AdminAddProductCartRecyclerViewAdapter(products, cart);
            adapter.setOnClickListener(itemClickListener);
            adapter.setAddCartOnClickListener(new IClickListener<Product>() {
                @Override
                public void onClick(Product item) {
                    selectedProduct(item);
                }
            });
            binding.recyclerView.setAdapter(adapter);
            isLoading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(String message) {
            isLoading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
            Util.showToast(binding.mainContent, message);
        }
    };
    private IHttpCallback<List<Product>> pagingCallback = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            // A page asked for before a refresh or search is dropped: that list is gone, and the
            // new one does not end in a loading row.
            if (products.isEmpty() || products.get(products.size() - 1) != null) return;
            keepItem(response);
            allowNext = response != null && ((response.size() == perPage));
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onError(String message) {
            // The loading row is still at the end here. It is removed below and page is stepped
            // back, so the next scroll asks for the same page again.
            Util.showToast(binding.mainContent, message);
            isLoading = false;
            // page is at least 2 after loadMore, so this guard only skips the case where no page
            // step was taken.
            if (page > 1) {
                page--;
                allowNext = true;
                if (products.get(products.size() - 1) == null) {
                    products.remove(products.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    private IRecyclerViewItemClickListener<Product> itemClickListener=new IRecyclerViewItemClickListener<Product>() {
        @Override
        public void onItemClick(Product item) {
            openDetail(item);
        }

        // Long presses are ignored.
        @Override
        public void onItemLongClick(Product item) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_add_product);
        // Unwrapped through Parceler. Without the extra, cart stays the empty list made at its
        // declaration.
        Parcelable parcelable = getIntent().getParcelableExtra("Cart");
        if (parcelable != null) {
            this.cart = Parcels.unwrap(parcelable);
        }
        init();
    }

    private void init() {
        setupWithToobar(binding.toolbar);
        binding.tvTitle.setText(R.string.order_products);
        cartRepository=new CartRepository();
        productRepository = new ProductRepository();
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 2;
                // Fires only on scroll state changes. With 10 items and last visible index 8,
                // 8+2=10 is at least 10, so the next page loads; index 7 gives 9 and does nothing.
                if (!isLoading && totalItemCount <= lastVisibleItem) {
                    isLoading = true;
                    loadMore();
                }
            }
        });

        page = 1;
        // Posted so the refresh spinner is set after the layout is attached and actually shows
        // during the first load.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                getProduct(loadFirstCallBack);
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddProductCartActivity.this, AdminSearchProductActivity.class);
                // Request code 1018 is matched in onActivityResult to read the search criteria and
                // category.
                startActivityForResult(intent, 1018);

            }
        });
    }

    /**
     * Does nothing when the last page was short, so no loading row is added past the end.
     */
    private void loadMore() {
        if (allowNext) {
            // a null item stands for the loading row at the end of the list
            products.add(null);
            adapter.notifyItemInserted(products.size() - 1);
            page++;
            getProduct(pagingCallback);
        }
    }

    private void getProduct(IHttpCallback<List<Product>> callback) {
        // The search text is passed as is; null means no text filter.
        productRepository.getProductsList(perPage, page, categoryID != 0 ? String.valueOf(categoryID) : null, search, callback);
    }

    /**
     * The detail screen may offer adding only when the product is not already in the cart.
     */
    private void openDetail(Product product) {
        // Matched by product id. Any cart item with the same id hides the add option on the detail
        // screen.
        boolean allowAdd = true;
        for (CartItem cartItem : cart) {
            if (cartItem.getProductID() == product.getId()) {
                allowAdd = false;
                break;
            }
        }
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("ID", product.getId());
        intent.putExtra("AllowAddProduct", allowAdd);
        // A RESULT_OK for 1000 returns the chosen product, which goes to selectedProduct.
        startActivityForResult(intent, 1000);
    }

    private void keepItem(List<Product> resp) {
        // Drops the trailing loading row before appending, so the null never stays between two
        // pages. A null response only removes the row.
        if (products.size() > 0 && products.get(products.size() - 1) == null) {
            products.remove(products.size() - 1);
            adapter.notifyDataSetChanged();
        }
        if (resp != null) {
            for (Product product : resp) {
                products.add(product);
            }
        }
    }

    /**
     * Clears the category and text filters. The list view stays empty until loadFirstCallBack
     * attaches the new adapter.
     */
    public void refresh() {
        categoryID = 0;
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }

    public void search(int categoryID, String search) {
        this.categoryID = categoryID;
        binding.recyclerView.setAdapter(null);
        // A blank text becomes null, so "  " searches unfiltered; non-blank text such as " shoe "
        // is kept untrimmed.
        this.search = search != null && search.trim().length() == 0 ? null : search;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    Parcelable parcelable = data.getParcelableExtra("Product");
                    selectedProduct(Parcels.unwrap(parcelable));
                    break;
                case 1018:
                    String searchText = data.getStringExtra("Criteria");
                    parcelable = data.getParcelableExtra("Category");
                    // No category from the search screen keeps 0, which getProduct treats as no
                    // category filter.
                    int categoryID = 0;
                    if (parcelable != null) {
                        Category category = Parcels.unwrap(parcelable);
                        categoryID = category.getId();
                    }
                    search(categoryID, searchText);
                    break;

            }
        }
    }
    /**
     * Asks for confirmation, then adds the product with quantity 1 to the server cart. Success
     * returns RESULT_OK and finishes. Failure hides the progress dialog and keeps the list open.
     */
    private void selectedProduct(final Product product) {
        Util.showConfirm(this, getString(R.string.product_detail_keep_to_cart), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddProductCartActivity.this.showProgressDialog();
                AddProductCartActivity.this.cartRepository.addCart(product.getId(), 1, new IHttpCallback<BaseHttpResponse>() {
                    @Override
                    public void onSuccess(BaseHttpResponse response) {
                        AddProductCartActivity.this.setResult(RESULT_OK);
                        AddProductCartActivity.this.finish();
                    }

                    @Override
                    public void onError(String message) {
                        AddProductCartActivity.this.hideProgressDialog();
                        Util.showToast(AddProductCartActivity.this.binding.mainContent, message.toString());
                    }
                });
            }
        }, null);
    }
}
