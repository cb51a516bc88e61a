/*
 * Shows a paged, searchable list of one category's products from ProductRepository, with
 * pull-to-refresh and an add-to-cart action on each row. A first load, run when the view is
 * created, on refresh or on search, builds a new list and adapter through loadFirstCallBack.
 * Scrolling near the end appends a null loading row, and pagingCallback replaces that row with the
 * next page. The fields page, allowNext and isLoading are shared by these paths and decide when
 * another page may be asked for. Item taps and cart changes go to the host activity, which must
 * implement IProductFragmentListener and IFragmentListener.
 */
package app.torralin.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Adaptor.ProductRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentProductBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    private IProductFragmentListener productFragmentListener;
    private IFragmentListener fragmentListener;
    private FragmentProductBinding binding;
    private ProductRepository productRepository;
    private CartRepository cartRepository;
    private List<Product> products;
    private ProductRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * perPage is the page size sent with every request and also the test for whether more pages
     * exist; page is 1-based and is reset to 1 before each first load.
     */
    private int perPage = 10, page = 1, categoryID;
    /**
     * Set by the scroll listener before loadMore and cleared when a load finishes, so further
     * scroll events start no second request while one is outstanding.
     */
    private boolean isLoading;
    /**
     * True only when the last page came back full; a short page ends paging.
     */
    private boolean allowNext;
    /**
     * Null means no search filter.
     */
    private String search;
    private boolean isLogin;

    /**
     * Handles a first load: it discards the old list with any earlier pages and loading row, then
     * binds a new adapter over the fresh list.
     */
    private IHttpCallback<List<Product>> loadFirstCallBack = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            products = new ArrayList<>();
            // The list is empty here, so keepItem does not touch the adapter, which is still null
            // on the very first load.
            keepItem(response);
            // Example: with perPage 10, a response of 10 items allows another page; 7 items, an
            // empty list or null stops paging.
            allowNext = response != null && response.size() == perPage;
            adapter = new ProductRecyclerViewAdapter(products, isLogin);
            adapter.setOnClickListener(itemClickListener);
            adapter.setAddCartOnClickListener(addToCartClick);
            binding.recyclerView.setAdapter(adapter);
            isLoading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(String message) {
            isLoading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
            fragmentListener.onError(message);
        }
    };

    /**
     * Handles pages after the first by replacing the null loading row that loadMore added.
     */
    private IHttpCallback<List<Product>> pagingCallback = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            // A page asked for before a refresh or search is dropped: that list is gone, and the
            // new one does not end in a loading row.
            if (products.isEmpty() || products.get(products.size() - 1) != null) return;
            keepItem(response);
            allowNext = response != null && response.size() == perPage;
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
            isLoading = false;
            // Rolls the page back and re-enables paging, so the next scroll asks for the same page
            // again; a failed page 3 leaves page at 2.
            if(page > 1) {
                page--;
                allowNext = true;
                // Drops the loading row so the list ends with real items again.
                if(products.get(products.size() - 1) == null) {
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

    private IClickListener<Product> addToCartClick = new IClickListener<Product>() {
        @Override
        public void onClick(Product item) {
            addToCart(item);
        }
    };

    /**
     * Stores the category and login flag under the keys that init reads back.
     */
    public static ProductFragment newInstance(int categoryID, boolean isLogin) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putInt("CategoryID", categoryID);
        args.putBoolean("isLogin", isLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater);
        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * Reads the arguments written by newInstance; the casts throw ClassCastException unless the
     * host activity implements both listener interfaces.
     */
    private void init(Bundle savedInstanceState) {
        productRepository = new ProductRepository();
        cartRepository = new CartRepository();
        categoryID = getArguments().getInt("CategoryID");
        isLogin = getArguments().getBoolean("isLogin");
        productFragmentListener = (IProductFragmentListener) getActivity();
        fragmentListener = (IFragmentListener) getActivity();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = linearLayoutManager.getItemCount();
                // Adding 2 starts loading when the last visible row is within two of the end; with
                // 10 rows and index 8 visible, 10 <= 10 calls loadMore.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 2;
                if(!isLoading && totalItemCount <= lastVisibleItem) {
                    // Set before loadMore so repeated scroll-state changes don't start another
                    // request.
                    isLoading = true;
                    loadMore();
                }
            }
        });
        page = 1;
        // Posting runs the first load and shows the spinner from the view's message queue, after
        // onCreateView has returned the layout.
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
    }

    /**
     * Appends null as a loading row, which keepItem later removes, and asks for the next page;
     * does nothing once allowNext is false.
     */
    private void loadMore() {
        if(allowNext) {
            products.add(null);
            adapter.notifyItemInserted(products.size() - 1);
            page++;
            getProduct(pagingCallback);
        }
    }

    private void getProduct(IHttpCallback<List<Product>> callback) {
        // The category ID is sent as text, and a null search means no filter.
        productRepository.getProductsList(perPage, page, String.valueOf(categoryID), search, callback);
    }

    private void openDetail(Product product) {
        IProductFragmentListener productListener = (IProductFragmentListener) getActivity();
        productListener.onOpenProductDetail(product);
    }

    /**
     * Removes a trailing null loading row if there is one, then appends the response in order; a
     * null response adds nothing.
     */
    private void keepItem(List<Product> resp) {
        if(products.size() > 0 && products.get(products.size() - 1) == null) {
            products.remove(products.size() - 1);
            adapter.notifyDataSetChanged();
        }
        if(resp != null) {
            for (Product product : resp) {
                products.add(product);
            }
        }
    }

    /**
     * Asks for confirmation, then adds one unit to the cart. On success the local in-cart count
     * rises by the same one, the row is redrawn and the activity is told the cart changed. The
     * progress dialog is hidden on both outcomes.
     */
    private void addToCart(final Product product) {
        Util.showConfirm(getContext(), getString(R.string.product_detail_keep_to_cart), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                cartRepository.addCart(product.getId(), 1, new IHttpCallback<BaseHttpResponse>() {
                    @Override
                    public void onSuccess(BaseHttpResponse response) {
                        product.setInCart(product.getInCart() + 1);
                        adapter.refreshItem(product);
                        hideProgressDialog();
                        Util.showToast(binding.mainContent, getString(R.string.product_detail_keep_to_cart_success));
                        productFragmentListener.onCartChange();
                    }

                    @Override
                    public void onError(String message) {
                        hideProgressDialog();
                        fragmentListener.onError(message);
                    }
                });
            }
        }, null);
    }

    /**
     * Sets the in-cart quantity to qty for every listed product with this ID and redraws it,
     * skipping the null loading row.
     */
    public void refreshItem(int productID, int qty) {
        for (Product p : products) {
            if(p != null && p.getId() == productID) {
                p.setInCart(qty);
                adapter.refreshItem(p);
            }
        }
    }

    /**
     * Clears the search and reloads from page 1; removing the adapter first leaves the view empty
     * until loadFirstCallBack binds a new one.
     */
    public void refresh() {
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }

    public void search(String search) {
        binding.recyclerView.setAdapter(null);
        // An empty string is stored as null, so it means no filter.
        this.search = search.equals("") ? null : search;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }
}
