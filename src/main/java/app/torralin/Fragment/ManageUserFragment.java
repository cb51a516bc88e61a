/*
 * Shows users of one type in pages, with pull-to-refresh, search and loading more rows while
 * scrolling. A refresh or search resets page to 1, and its response goes to loadFirstCallBack,
 * which builds a new items list and adapter and sets allowNext from whether a full page came back.
 * Scrolling near the end calls loadMore, which appends a null loading row, advances page and
 * fetches through pagingCallback. That callback removes the loading row and appends the results,
 * or on error steps page back. The isLoading flag is shared by the scroll listener and both
 * callbacks, and it blocks a second page request while one is running.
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

import app.torralin.Adaptor.ManageUserRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.ManageUserItem;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.UserRepository;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentManageUserBinding;

import java.util.ArrayList;
import java.util.List;

public class ManageUserFragment extends BaseFragment {

    private FragmentManageUserBinding binding;
    private ManageUserRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both listeners are the hosting activity, cast in init. The activity must implement both
     * interfaces or the cast throws ClassCastException.
     */
    private IFragmentListener fragmentListener;
    private IManageUserFragmentListener manageUserFragmentListener;
    private UserRepository repository;
    private String userType;

    private String search;
    /**
     * True only when the last response held exactly perPage items. loadMore does nothing while it
     * is false.
     */
    private boolean allowNext;
    private boolean isLoading;
    private boolean allowAdd;
    private int perPage = 10;
    private int page = 1;

    /**
     * A new list is made on every first-page load and shared with the adapter built from it. A
     * trailing null entry is the loading row added by loadMore.
     */
    private List<ManageUserItem> items;

    public ManageUserFragment() {
        // Required empty public constructor
    }

    public static ManageUserFragment newInstance(String userType, boolean allowAdd) {
        ManageUserFragment fragment = new ManageUserFragment();
        Bundle args = new Bundle();
        args.putString("UserType", userType);
        args.putBoolean("AllowAdd", allowAdd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentManageUserBinding.inflate(inflater);
        View rootView = binding.getRoot();

        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        this.userType = getArguments().getString("UserType");
        this.allowAdd = getArguments().getBoolean("AllowAdd");
        this.fragmentListener = (IFragmentListener) getActivity();
        this.manageUserFragmentListener = (IManageUserFragmentListener) getActivity();
        this.repository = new UserRepository();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        if (allowAdd) {
            binding.fab.setVisibility(View.VISIBLE);
        }
        else {
            binding.fab.setVisibility(View.GONE);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // The first load is posted to the view's queue instead of run here, so it starts after
        // onCreateView has returned the view.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null in place of an item, while row clicks pass the clicked item to the
                // same method.
                manageUserFragmentListener.onOpenManage(null);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // start loading the next page when within two items of the end
                int totalItemCount = layoutManager.getItemCount();
                // For example, with 10 items and the last visible position at 8, lastVisibleItem
                // is 10 and 10 <= 10 starts a load. At position 7 it is 9 and nothing happens.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2;
                if (!isLoading && totalItemCount <= lastVisibleItem) {
                    // The flag is set before the request so that further scroll events do not ask
                    // for another page. The callbacks clear it.
                    isLoading = true;
                    loadMore();
                }
            }
        });

        page = 1;
    }

    /**
     * page is advanced before the request, so the error path can step it back and retry the same
     * page.
     */
    private void loadMore() {
        if (allowNext) {
            // The null entry is the loading row at the end of the list. keepItem or the error path
            // removes it.
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            page++;
            getUser(pagingCallback);
        }
    }

    private void getUser(IHttpCallback<List<ManageUserItem>> callback) {
        repository.getUserList(perPage, page, search, userType, callback);
    }

    /**
     * Removes a trailing null loading row, then appends the response, and a null response adds
     * nothing. Only the removal is notified here, so callers notify or rebuild the adapter for the
     * added rows.
     */
    private void keepItem(List<ManageUserItem> resp) {
        if (items.size() > 0 && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            adapter.notifyDataSetChanged();
        }

        if (resp != null) {
            for (ManageUserItem item : resp) {
                items.add(item);
            }
        }
    }

    public void refresh() {
        // Detaching the adapter empties the list on screen until the first page arrives.
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getUser(loadFirstCallBack);
    }

    public void search(String search) {
        binding.recyclerView.setAdapter(null);
        // An empty query is stored as null, which gives the same request as refresh. The argument
        // must not be null, since equals is called on it.
        this.search = (search.equals("")) ? null : search;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getUser(loadFirstCallBack);
    }

    private IHttpCallback<List<ManageUserItem>> loadFirstCallBack = new IHttpCallback<List<ManageUserItem>>() {
        @Override
        public void onSuccess(List<ManageUserItem> response) {
            items = new ArrayList<>();
            keepItem(response);
            // For example, with perPage 10, a response of 10 items allows another page, while 7, 0
            // or null stops paging.
            allowNext = (response == null || response.size() != perPage) ? false : true;

            adapter = new ManageUserRecyclerViewAdapter(items);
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

    private IHttpCallback<List<ManageUserItem>> pagingCallback = new IHttpCallback<List<ManageUserItem>>() {
        @Override
        public void onSuccess(List<ManageUserItem> response) {
            // A page asked for before a refresh or search is dropped: that list is gone, and the
            // new one does not end in a loading row.
            if (items.isEmpty() || items.get(items.size() - 1) != null) return;
            keepItem(response);
            allowNext = (response == null || response.size() != perPage) ? false : true;
            // The whole data set is notified because keepItem both removed the loading row and
            // appended rows.
            adapter.notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
            isLoading = false;

            // page is above 1 only after loadMore advanced it. Stepping it back and re-enabling
            // allowNext lets the next scroll ask for the same page again, and the loading row is
            // then removed.
            if (page > 1) {
                page--;
                allowNext = true;
                if (items.get(items.size() - 1) == null) {
                    items.remove(items.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private IRecyclerViewItemClickListener<ManageUserItem> itemClickListener = new IRecyclerViewItemClickListener<ManageUserItem>() {
        @Override
        public void onItemClick(ManageUserItem item) {
            manageUserFragmentListener.onOpenManage(item);
        }

        @Override
        public void onItemLongClick(ManageUserItem item) {

        }
    };
}
