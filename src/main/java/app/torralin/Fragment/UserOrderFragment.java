/*
 * Shows orders fetched with OrderRepository.getOrdersListByUser in a paged, searchable list with
 * pull-to-refresh. Order statuses are fetched first and kept for the adapter and for opening an
 * order's detail, and the first page loads only after they arrive. loadFirstCallBack builds a
 * fresh list and adapter, while pagingCallback appends later pages in place of the null loading
 * row that loadMore adds; page, allowNext and isLoading are shared between them. The host activity
 * must implement IUserOrderFragmentListener and IFragmentListener.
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

import app.torralin.Adaptor.UserOrderRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentUserOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class UserOrderFragment extends BaseFragment {
    private IUserOrderFragmentListener userOrderFragmentListener;
    private IFragmentListener fragmentListener;
    private FragmentUserOrderBinding binding;
    private OrderRepository orderRepository;
    private List<UserOrder> orders;
    private UserOrderRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * perPage is both the request size and the full-page test; page is 1-based.
     */
    private int perPage = 10, page = 1;
    private boolean isLoading;
    private boolean allowNext;
    private String search;
    /**
     * Loaded once when the view is created; refresh and search reuse it.
     */
    private List<OrderStatus> orderStatuses;

    /**
     * Starts a new list and a new adapter over it, using the statuses held at that moment.
     */
    private IHttpCallback<List<UserOrder>> loadFirstCallBack = new IHttpCallback<List<UserOrder>>() {
        @Override
        public void onSuccess(List<UserOrder> response) {
            orders = new ArrayList<>();
            keepItem(response);
            // Example: 10 orders with perPage 10 keeps paging on; 4 orders end it.
            allowNext = response != null && response.size() == perPage;
            adapter = new UserOrderRecyclerViewAdapter(orders, orderStatuses);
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

    /**
     * Appends one more page to the existing list in place.
     */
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
            // Rolls the page counter back and re-enables paging, so a later scroll retries the
            // same page; a failed page 2 returns page to 1.
            if(page > 1) {
                page--;
                allowNext = true;
                if(orders.get(orders.size() - 1) == null) {
                    orders.remove(orders.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private IRecyclerViewItemClickListener<UserOrder> itemClickListener = new IRecyclerViewItemClickListener<UserOrder>() {
        @Override
        public void onItemClick(UserOrder item) {
            openDetail(item, orderStatuses);
        }

        @Override
        public void onItemLongClick(UserOrder item) {

        }
    };

    /**
     * Takes no parameters; the arguments bundle stays empty.
     */
    public static UserOrderFragment newInstance() {
        UserOrderFragment fragment = new UserOrderFragment();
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
        binding = FragmentUserOrderBinding.inflate(inflater);
        View rootView = binding.getRoot();
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * The casts throw ClassCastException unless the host activity implements both listener
     * interfaces.
     */
    private void init(Bundle savedInstanceState) {
        orderRepository = new OrderRepository();
        userOrderFragmentListener = (IUserOrderFragmentListener) getActivity();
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
                // Adding 2 triggers loading when the last visible row is within two of the end; 20
                // rows with index 18 visible gives 20 <= 20.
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
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Statuses are requested before any orders so the first adapter is built with them; if
        // that request fails, no orders are loaded and the spinner is stopped.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                orderRepository.getOrderStatus(new IHttpCallback<List<OrderStatus>>() {
                    @Override
                    public void onSuccess(List<OrderStatus> response) {
                        orderStatuses = response;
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
    }

    /**
     * Appends null as a loading row, which keepItem later removes, and asks for the next page;
     * does nothing once allowNext is false.
     */
    private void loadMore() {
        if(allowNext) {
            orders.add(null);
            adapter.notifyItemInserted(orders.size() - 1);
            page++;
            getOrders(pagingCallback);
        }
    }

    private void getOrders(IHttpCallback<List<UserOrder>> callback) {
        // A null search means no filter.
        orderRepository.getOrdersListByUser(perPage, page, search, callback);
    }

    private void openDetail(UserOrder order, List<OrderStatus> statuses) {
        userOrderFragmentListener.onOpenOrderDetail(order, statuses);
    }

    /**
     * Removes a trailing null loading row if there is one, then appends the response in order; a
     * null response adds nothing.
     */
    private void keepItem(List<UserOrder> resp) {
        if(orders.size() > 0 && orders.get(orders.size() - 1) == null) {
            orders.remove(orders.size() - 1);
            adapter.notifyDataSetChanged();
        }
        if(resp != null) {
            for (UserOrder order : resp) {
                orders.add(order);
            }
        }
    }

    /**
     * Reloads orders from page 1 with no filter, keeping the statuses loaded earlier.
     */
    public void refresh() {
        binding.recyclerView.setAdapter(null);
        search = null;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getOrders(loadFirstCallBack);
    }

    public void search(String search) {
        binding.recyclerView.setAdapter(null);
        // An empty string is stored as null, so it means no filter.
        this.search = search.equals("") ? null : search;
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getOrders(loadFirstCallBack);
    }
}
