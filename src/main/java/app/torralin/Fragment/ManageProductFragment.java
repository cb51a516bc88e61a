/*
 * Lists products for management in a paged RecyclerView with pull-to-refresh, category and text
 * search, and a visible button for adding a product. The first page is fetched once the layout is
 * posted, and again on refresh or search, through loadFirstCallBack, which replaces products and
 * the adapter. Scrolling near the end calls loadMore, which appends a null loading row and fetches
 * the next page through pagingCallback. Both callbacks share products, page, allowNext and
 * isLoading, and every fetch goes through getProduct with the current categoryID and search. Taps
 * and the button hand a product, or null for a new one, to the host's onOpenManage.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Adaptor.ManageProductRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.Product;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentProductBinding;

import java.util.ArrayList;
import java.util.List;

public class ManageProductFragment extends BaseFragment {

    private List<Product> products;
    private ProductRepository productRepository;
    private boolean isLoading, allowNext;
    /**
     * A categoryID of 0 means no category filter; getProduct sends it as null in that case.
     */
    private int perPage = 10, page = 1, categoryID;
    private ManageProductRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private IManageProductFragmentListener manageProductFragmentListener;
    private IFragmentListener fragmentListener;
    private String search;
    private FragmentProductBinding binding;

    public static ManageProductFragment newInstance() {
        ManageProductFragment fragment = new ManageProductFragment();
        Bundle args = new Bundle();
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

    private void init(Bundle savedInstanceState) {
        productRepository = new ProductRepository();
        // The host activity must implement both listener interfaces; otherwise these casts throw
        // ClassCastException when the fragment is created.
        manageProductFragmentListener = (IManageProductFragmentListener) getActivity();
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
                // Two rows of lookahead: with 10 rows loaded and index 8 the last one visible, 10
                // <= 10 and the next page is requested.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 2;
                if (!isLoading && totalItemCount <= lastVisibleItem) {
                    // Set before loadMore; when allowNext is false no request is made, and the
                    // flag stays set until a first-page callback clears it.
                    isLoading = true;
                    loadMore();
                }
            }
        });
        page = 1;
        // Posting waits until the layout is attached, so the spinner shows before the first page
        // is fetched.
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
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageProductFragmentListener.onOpenManage(null);
            }
        });
        binding.fab.setVisibility(View.VISIBLE);
    }

    private void loadMore() {
        if (allowNext) {
            // The null entry marks the loading row that pagingCallback and keepItem expect at the
            // end of the list.
            products.add(null);
            adapter.notifyItemInserted(products.size() - 1);
            page++;
            getProduct(pagingCallback);
        }
    }

    private void getProduct(IHttpCallback<List<Product>> callback) {
        // The arguments go as perPage then page. A category id of 12 is sent as "12", while 0
        // sends null.
        productRepository.getProductsList(perPage, page, (categoryID != 0) ? String.valueOf(categoryID) : null, search, callback);
    }

    private IRecyclerViewItemClickListener<Product> itemClickListener = new IRecyclerViewItemClickListener<Product>() {
        @Override
        public void onItemClick(Product item) {
            openDetail(item);
        }

        @Override
        public void onItemLongClick(Product item) {

        }
    };

    private void openDetail(Product product) {
        manageProductFragmentListener.onOpenManage(product);
    }

    private IHttpCallback<List<Product>> loadFirstCallBack = new IHttpCallback<List<Product>>() {
        @Override
        public void onSuccess(List<Product> response) {
            products = new ArrayList<>();
            keepItem(response);
            // A full page of 10 may have a successor; a shorter or null response ends paging.
            allowNext = response != null && response.size() == perPage;
            // products is a fresh list, so a new adapter is bound instead of notifying the old
            // one.
            adapter = new ManageProductRecyclerViewAdapter(products);
            adapter.setOnClickListener(itemClickListener);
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
            // Undoes loadMore's page++ and turns paging back on, so the same page is requested on
            // the next scroll; the loading row is removed as well.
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

    private void keepItem(List<Product> resp) {
        if (products.size() > 0) {
            // Removing the trailing loading row first means the new items continue the real list.
            if (products.get(products.size() - 1) == null) {
                products.remove(products.size() - 1);
                adapter.notifyDataSetChanged();
            }
        }
        if (resp != null) {
            for (Product item : resp) {
                products.add(item);
            }
        }
    }

    public void refresh() {
        // Clears the category filter and the search as well, so a refresh shows all products from
        // page 1.
        categoryID = 0;
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }

    public void search(int category, String search) {
        categoryID = category;
        binding.recyclerView.setAdapter(null);
        // A blank or whitespace-only search becomes null so that no text filter is sent, and null
        // stays null; a category of 0 searches all categories.
        this.search = (search != null && search.trim().length() == 0) ? null : search;

        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getProduct(loadFirstCallBack);
    }
}
