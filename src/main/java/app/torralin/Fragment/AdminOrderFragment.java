/*
 * Lists orders for an admin in a paged, pull-to-refresh RecyclerView, with a search and a button
 * to start a new order. On first display it loads the order statuses and then page 1 of orders;
 * loadFirstCallBack then builds a fresh list and adapter. Scrolling near the end calls loadMore,
 * which appends a null loading row and advances page, and pagingCallback then swaps that row for
 * the next page. refresh and search drop the adapter and restart at page 1. The host activity must
 * implement both IFragmentListener and IAdminOrderFragmentListener.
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

import app.torralin.Adaptor.AdminOrderRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentAdminOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class AdminOrderFragment extends BaseFragment {
    private LinearLayoutManager linearLayoutManager;
    private FragmentAdminOrderBinding binding;
    private AdminOrderRecyclerViewAdapter adapter;
    private List<OrderStatus> orderStatuses;
    private List<UserOrder> orders;
    private IFragmentListener fragmentListener;
    private IAdminOrderFragmentListener adminOrderFragmentListener;
    private String search;
    private OrderRepository orderRepository;
    /**
     * This is the page size; a response of exactly this many orders is taken to mean that more may
     * follow.
     */
    private int perPage = 10;
    private int page = 1;
    /**
     * isLoading is set when a page request starts and cleared by the callbacks, so scrolling does
     * not start a second request while one is running.
     */
    private boolean isLoading;
    /**
     * allowNext stays false until a full page arrives, so scroll events before any data exist
     * never touch orders in loadMore.
     */
    private boolean allowNext;

    public static AdminOrderFragment newInstance() {
        AdminOrderFragment fragment = new AdminOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAdminOrderBinding.inflate(inflater);
        View rootView = this.binding.getRoot();

        this.initInstances(rootView, savedInstanceState);

        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        this.orderRepository = new OrderRepository();
        // Both casts throw ClassCastException unless the host activity implements both interfaces.
        adminOrderFragmentListener = (IAdminOrderFragmentListener) getActivity();
        this.fragmentListener = (IFragmentListener) getActivity();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        this.linearLayoutManager = new LinearLayoutManager(this.getContext());

        //RecyclerView
        binding.recyclerView.setLayoutManager(this.linearLayoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = linearLayoutManager.getItemCount();
                // The +2 starts loading two rows before the end: with 10 rows and the last visible
                // position at 8, 10 <= 10, so the next page is requested.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 2;

                // When allowNext is false, loadMore does nothing and isLoading stays true, so
                // later scrolls request nothing until a callback clears the flag.
                if (!isLoading && (totalItemCount <= lastVisibleItem)) {
                    isLoading = true;
                    loadMore();
                }
            }
        });

        page = 1;
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // This is posted to the view so the refresh indicator is set once the layout is attached.
        // Statuses are fetched before orders because every adapter built later needs them.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                orderRepository.getOrderStatus(new IHttpCallback<List<OrderStatus>>() {
                    @Override
                    public void onSuccess(List<OrderStatus> response) {
                        orderStatuses = response;
                        // Orders are requested only after the statuses arrive, so orderStatuses is
                        // already set when loadFirstCallBack hands it to the adapter.
                        getOrders(loadFirstCallBack);
                    }

                    @Override
                    public void onError(String message) {
                        fragmentListener.onError(message);
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });

        this.binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOrderFragmentListener.onCreateOrder();
            }
        });
    }

    private void loadMore() {
        if(this.allowNext){
            // The null entry makes the adapter show a loading row at the end until the page
            // returns.
            this.orders.add(null);
            this.adapter.notifyItemInserted(this.orders.size() - 1);
            // page is advanced before the request, so getOrders asks for the next page;
            // pagingCallback.onError steps it back if that request fails.
            this.page++;
            this.getOrders(this.pagingCallback);
        }
    }

    private void getOrders(IHttpCallback<List<UserOrder>> callback){
        this.orderRepository.getOrdersList(this.perPage,this.page, this.search, callback);
    }

    private void openDetail(UserOrder order, List<OrderStatus> statuses){
        adminOrderFragmentListener.onOpenAdminOrderDetail(order, statuses);
    }

    private void keepItem(List<UserOrder> resp) {
        // keepItem first drops a trailing loading row, then appends the new orders. The appended
        // rows are not announced here: callers either notify the adapter or attach a new one.
        if(this.orders.size() > 0 && this.orders.get(this.orders.size() - 1) == null){
            this.orders.remove(this.orders.size() - 1);
            this.adapter.notifyDataSetChanged();
        }

        if(resp != null) for(UserOrder order: resp){
            this.orders.add(order);
        }
    }

    public void refresh(){
        // Detaching the adapter clears the old rows while the first page reloads.
        this.binding.recyclerView.setAdapter(null);
        this.search = null;
        this.page = 1;

        binding.swipeRefreshLayout.setRefreshing(true);
        this.getOrders(this.loadFirstCallBack);
    }

    public void search(String search){
        this.binding.recyclerView.setAdapter(null);
        // An empty query is sent as null, the same as in refresh.
        this.search = search.equals("") ? null : search;
        this.page = 1;

        binding.swipeRefreshLayout.setRefreshing(true);
        this.getOrders(this.loadFirstCallBack);
    }

    //region Listener
    private IHttpCallback<List<UserOrder>> loadFirstCallBack = new IHttpCallback<List<UserOrder>>() {
        @Override
        public void onSuccess(List<UserOrder> response) {
            // A new list is built on each first load, so rows from an earlier refresh or search
            // never mix with the new result.
            orders = new ArrayList<>();
            keepItem(response);
            // With perPage 10, a response of 10 orders sets allowNext, while 7 orders or a null
            // response clears it.
            allowNext = response != null && response.size() == perPage;

            adapter = new AdminOrderRecyclerViewAdapter(orders, orderStatuses);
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

    private IHttpCallback<List<UserOrder>> pagingCallback = new IHttpCallback<List<UserOrder>>() {
        @Override
        public void onSuccess(List<UserOrder> response) {
            // A page asked for before a refresh or search is dropped: that list is gone, and the
            // new one does not end in a loading row.
            if (orders.isEmpty() || orders.get(orders.size() - 1) != null) return;
            keepItem(response);
            allowNext = response != null && response.size() == perPage;
            adapter.notifyDataSetChanged();

            isLoading = false;
        }

        @Override
        public void onError(String message) {
            Util.showToast(binding.mainContent, message);
            isLoading = false;
            // This undoes loadMore: page steps back and allowNext is set again, so the next scroll
            // near the end asks for the same page. For example, a failed page 3 leaves page at 2.
            // The loading row is also removed if it is still last.
            if(page > 1) {
                page--;
                allowNext = true;
                if (orders.get(orders.size() - 1) == null) {
                    orders.remove(orders.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private IRecyclerViewItemClickListener<UserOrder> itemClickListener = new IRecyclerViewItemClickListener<UserOrder>() {
        @Override
        public void onItemClick(UserOrder item) {
            // The status list loaded at startup is passed along with the tapped order.
            openDetail(item, orderStatuses);
        }

        // Long presses are ignored.
        @Override
        public void onItemLongClick(UserOrder item) {

        }
    };
    //endregion
}
