/*
 * Lists products page by page from ProductRepository so an admin can pick one to add to an order.
 * The picked product goes back to the caller as the "Product" extra and the screen closes. The
 * first load, a pull-to-refresh and a returned search each reset page to 1 and go through
 * loadFirstCallBack, which builds a fresh list and adapter. Scrolling near the end calls loadMore,
 * which appends a null loading row, bumps page and fetches through pagingCallback. The scroll
 * listener and both callbacks share isLoading and allowNext, so paging stops once a short page
 * arrives.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Adaptor.AdminAddProductRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.ActivityAdminAddProductBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AdminAddProductActivity extends BaseActivity {

    private ActivityAdminAddProductBinding binding;
    private ProductRepository productRepository;
    private LinearLayoutManager linearLayoutManager;
    private AdminAddProductRecyclerViewAdapter adapter;

    /**
     * Also serves as the full-page test: a reply of exactly 10 items sets allowNext. For example,
     * replies of 10 and then 4 load two pages and then stop.
     */
    private int perPage = 10;
    private int page = 1;
    /**
     * Set by the scroll listener before loadMore and cleared only in a callback, so further scroll
     * events do not start another request meanwhile.
     */
    private boolean isLoading;
    private boolean allowNext;

    /**
     * Unwrapped from the "Orders" extra when present. The adapter and openDetail use it to tell
     * which products the order already holds.
     */
    private List<OrderItemList> orders;

    /**
     * Backing list shared with the adapter. A trailing null entry is the loading row added by
     * loadMore, and keepItem and pagingCallback both look for it.
     */
    private List<Product> products;

    /**
     * 0 means no category filter, and getProduct then sends null instead of a number.
     */
    private int categoryID;
    private String search;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_add_product);
        Parcelable parcelable = getIntent().getParcelableExtra("Orders");
        if (parcelable != null) this.orders = Parcels.unwrap(parcelable);

        this.init();
    }

    private void init() {
        setupWithToobar(binding.toolbar);
        binding.tvTitle.setText(R.string.order_products);
        this.productRepository = new ProductRepository();

        this.linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int totalItemCount = linearLayoutManager.getItemCount();
                // The +2 starts loading a little early. With 20 items, a last visible position of
                // 18 gives 20 <= 20 and triggers loadMore.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 2;
                if (!isLoading && totalItemCount <= lastVisibleItem) {
                    isLoading = true;
                    loadMore();
                }
            }

        });

        this.page = 1;
        // Posted to the view's queue so the spinner is switched on with the layout in place before
        // the first page is requested.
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
                Intent intent = new Intent(AdminAddProductActivity.this, AdminSearchProductActivity.class);
                // 1018 is matched in onActivityResult, which applies the returned criteria through
                // search().
                startActivityForResult(intent, 1018);
            }
        });


    }


    /**
     * Runs only when the previous page was full. The null row appended here is what pagingCallback
     * checks to know the reply still belongs to the current list.
     */
    private void loadMore() {
        if (allowNext) {
            this.products.add(null);
            this.adapter.notifyItemInserted(this.products.size() - 1);
            this.page++;
            this.getProduct(pagingCallback);
        }
    }

    /**
     * Sends the current page, perPage, the category (null when 0) and the search text. The
     * callback passed in decides whether the results replace the list or extend it.
     */
    private void getProduct(IHttpCallback<List<Product>> callback) {
        this.productRepository.getProductsList(perPage, page, categoryID != 0 ? String.valueOf(categoryID) : null,
                search, callback);
    }

    /**
     * Handles page 1. It replaces both the list and the adapter rather than appending, so results
     * from an earlier refresh or search never mix in.
     */
    private IHttpCallback<List<Product>> loadFirstCallBack = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            products = new ArrayList<>();
            keepItem(response);

            // A null or short reply turns paging off, because no further page can exist.
            allowNext = (response != null && response.size() == perPage);

            adapter = new AdminAddProductRecyclerViewAdapter(products, orders);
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
            allowNext = (response != null && response.size() == perPage);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
            isLoading = false;
            // Rolls page back so the next scroll asks for the same page again. Paging is
            // re-enabled because the failed page was never received, and the loading row is
            // removed.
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

    private IRecyclerViewItemClickListener<Product> itemClickListener = new IRecyclerViewItemClickListener<Product>() {
        @Override
        public void onItemClick(Product item) {
            openDetail(item);
        }

        @Override
        public void onItemLongClick(Product item) {

        }
    };

    /**
     * A product already in the order, matched by id, opens the detail screen with AllowAddProduct
     * false. Request code 1000 brings the chosen product back.
     */
    private void openDetail(Product product) {
        boolean allowAdd = true;
        for (OrderItemList itemList : this.orders) {
            if (itemList.getProductId() == product.getId()) {
                allowAdd = false;
                break;
            }
        }
        Intent intent = new Intent(AdminAddProductActivity.this, ProductDetailActivity.class);
        intent.putExtra("ID", product.getId());
        intent.putExtra("AllowAddProduct", allowAdd);
        startActivityForResult(intent, 1000);
    }

    /**
     * Drops the trailing loading row, if any, before appending, so a null never sits between
     * products. A null reply only removes that row.
     */
    private void keepItem(List<Product> resp) {
        if (products.size() > 0 && products.get(products.size() - 1) == null) {
            products.remove(products.size() - 1);
            this.adapter.notifyDataSetChanged();
        }

        if (resp != null) {
            for (Product product : resp) {
                this.products.add(product);
            }
        }
    }

    /**
     * Clears the category and search filters. Detaching the adapter empties the list until
     * loadFirstCallBack attaches a new one.
     */
    public void refresh() {
        this.categoryID = 0;
        binding.recyclerView.setAdapter(null);
        this.search = null;
        this.page = 1;

        binding.swipeRefreshLayout.setRefreshing(true);
        this.getProduct(loadFirstCallBack);
    }

    public void search(int categoryID, String search) {
        this.categoryID = categoryID;
        binding.recyclerView.setAdapter(null);
        // Whitespace-only text becomes null so no search term is sent. For example, "  " becomes
        // null, while " tea " is kept untrimmed.
        this.search = search != null && search.trim().length() == 0 ? null : search;
        this.page = 1;

        binding.swipeRefreshLayout.setRefreshing(true);
        this.getProduct(loadFirstCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The product chosen in the detail screen is passed straight back to this
                // activity's own caller.
                case 1000:
                    Parcelable parcelable = data.getParcelableExtra("Product");
                    selectedProduct(Parcels.unwrap(parcelable));
                    break;
                case 1018:
                    String searchText = data.getStringExtra("Criteria");
                    Parcelable parcelableCategory = data.getParcelableExtra("Category");
                    // Stays 0, meaning no filter, when the search screen returned no category.
                    int categoryID = 0;
                    if (parcelableCategory != null) {
                        Category category = Parcels.unwrap(parcelableCategory);
                        categoryID = category.getId();
                    }
                    search(categoryID, searchText);

                    break;
            }
        }
    }

    /**
     * Reuses the starting intent as the result, so any extras it came with, such as "Orders", go
     * back along with "Product".
     */
    private void selectedProduct(Product product) {
        Intent intent = getIntent();
        intent.putExtra("Product", Parcels.wrap(product));
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
