/*
 * Lists categories for management in a paged RecyclerView with pull-to-refresh, search, and a
 * button to create a new category. refresh and search reset to page 1 and fetch through
 * loadFirstCallBack, which replaces the list and the adapter. Scrolling near the end calls
 * loadMore, which appends a null loading row and fetches the next page through pagingCallback.
 * Both callbacks share categories, page, allowNext and isLoading, and keepItem strips the trailing
 * null row before appending results. Taps and the button hand a category, or null for a new one,
 * to the host's onOpenManage.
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

import app.torralin.Adaptor.ManageCategoryRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentManageCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class ManageCategoryFragment extends BaseFragment {
    private FragmentManageCategoryBinding binding;
    /**
     * isLoading blocks overlapping page requests, and allowNext records whether the last page came
     * back full, so that another may exist.
     */
    private boolean isLoading, allowNext;
    private int perPage = 10, page = 1;
    private String search;
    private ProductRepository repository;
    private LinearLayoutManager layoutManager;
    private List<Category> categories;
    private ManageCategoryRecyclerViewAdapter adapter;
    private IFragmentListener fragmentListener;
    private IManageCategoryFragmentListener manageCategoryFragmentListener;

    public static ManageCategoryFragment newInstance() {
        ManageCategoryFragment fragment = new ManageCategoryFragment();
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
        binding = FragmentManageCategoryBinding.inflate(inflater);
        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        // Both casts require the host activity to implement IFragmentListener and
        // IManageCategoryFragmentListener; otherwise creation throws ClassCastException.
        fragmentListener = (IFragmentListener) getActivity();
        manageCategoryFragmentListener = (IManageCategoryFragmentListener) getActivity();
        this.repository = new ProductRepository();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Defers the first load until the layout has been posted, so the refresh spinner is shown
        // on a laid-out view.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageCategoryFragmentListener.onOpenManage(null);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = layoutManager.getItemCount();
                // Adding 2 starts the next page two rows before the end: with 10 rows and index 8
                // the last one visible, 10 <= 10 triggers loadMore.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2;
                if (!isLoading && totalItemCount <= lastVisibleItem) {
                    // Set before loadMore; if allowNext is false nothing is fetched, and the flag
                    // stays set until a first-page callback clears it.
                    isLoading = true;
                    loadMore();
                }
            }
        });
        page = 1;
    }


    private void loadMore() {
        if (allowNext) {
            // The null entry is the loading row; pagingCallback and keepItem look for it at the
            // end of the list.
            categories.add(null);
            adapter.notifyItemInserted(categories.size() - 1);
            page++;
            getCategory(pagingCallback);
        }
    }

    private void getCategory(IHttpCallback<List<Category>> callback) {
        repository.getCategoryList(page, perPage, search, callback);
    }

    private IHttpCallback<List<Category>> loadFirstCallBack = new IHttpCallback<List<Category>>() {
        @Override
        public void onSuccess(List<Category> response) {
            categories = new ArrayList<>();
            keepItem(response);
            // A full page means more may follow: 10 of 10 lets scrolling go on, while 7 of 10
            // marks the last page. A null response stops paging.
            allowNext = response != null && response.size() == perPage;
            // A new adapter is needed because categories now refers to a new list.
            adapter = new ManageCategoryRecyclerViewAdapter(categories);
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

    private IHttpCallback<List<Category>> pagingCallback = new IHttpCallback<List<Category>>() {
        @Override
        public void onSuccess(List<Category> response) {
            // A page asked for before a refresh or search is dropped: that list is gone, and the
            // new one does not end in a loading row.
            if (categories.isEmpty() || categories.get(categories.size() - 1) != null) return;
            keepItem(response);
            allowNext = response != null && response.size() == perPage;
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
            isLoading = false;
            // Undoes the page++ from loadMore and turns paging back on, so the next scroll asks
            // for the same page again.
            if (page > 1) {
                page--;
                allowNext = true;
                if (categories.get(categories.size() - 1) == null) {
                    categories.remove(categories.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void keepItem(List<Category> resp) {
        if (categories.size() > 0) {
            // The loading row is dropped before appending, so the results take its place rather
            // than following it.
            if (categories.get(categories.size() - 1) == null) {
                categories.remove(categories.size() - 1);
                adapter.notifyDataSetChanged();
            }
        }
        if (resp != null) {
            for (Category item : resp) {
                categories.add(item);
            }
        }
    }

    public void refresh() {
        // Detaching the adapter clears the old rows while the first page loads.
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getCategory(loadFirstCallBack);
    }

    private IRecyclerViewItemClickListener<Category> itemClickListener = new IRecyclerViewItemClickListener<Category>() {
        @Override
        public void onItemClick(Category item) {
            manageCategoryFragmentListener.onOpenManage(item);
        }

        @Override
        public void onItemLongClick(Category item) {

        }
    };

    public void search(String key){
        binding.recyclerView.setAdapter(null);
        // An empty key becomes null so that no search filter is sent; key must not be null,
        // because equals is called on it.
        search = key.equals("") ? null : key;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getCategory(loadFirstCallBack);
    }
}
