/*
 * Shows product categories in a two-column grid and opens the products of a tapped category. The
 * adapter is kept in a field across view recreation, so the fragment reattaches the existing grid
 * instead of fetching again. Only when no adapter exists does getCategory request the list and
 * build one. A tap stores the grid's scroll state, sets the title to the category name and asks
 * the host to show a ProductFragment for that category. The host activity must implement
 * IFragmentListener.
 */
package app.torralin.Fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Adaptor.CategoryRecyclerViewAdapter;
import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.FragmentCategoryBinding;

import java.util.List;

public class CategoryFragment extends BaseFragment {
    private FragmentCategoryBinding binding;
    private GridLayoutManager gridLayoutManager;
    private IFragmentListener fragmentListener;
    private CategoryRecyclerViewAdapter adapter;
    /**
     * listState is filled with the grid's saved state just before a category opens.
     */
    private Parcelable listState;

    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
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
        this.binding = FragmentCategoryBinding.inflate(inflater);
        View rootView = this.binding.getRoot();

        this.initInstances(rootView, savedInstanceState);

        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        this.fragmentListener = (IFragmentListener) getActivity();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        // The title is set on every view creation, so it returns to the category heading after a
        // category's name was shown.
        this.fragmentListener.onChangeTitle(this.getString(R.string.category_category));

        gridLayoutManager = new GridLayoutManager(this.getContext(), 2);

        binding.recyclerView.setLayoutManager(this.gridLayoutManager);
        // A non-null adapter means the categories were already loaded for this fragment instance,
        // so the progress bar is hidden and nothing is fetched.
        if(this.adapter != null){
            this.binding.recyclerView.setAdapter(this.adapter);
            this.binding.progressBar.setVisibility(View.GONE);
        }else {
            this.getCategory();
        }
    }

    private void getCategory(){
        this.binding.progressBar.setVisibility(View.VISIBLE);

        ProductRepository repository = new ProductRepository();
        // A single request is made with the fixed arguments 1, 100 and null; no further pages are
        // fetched.
        repository.getCategoryList(1, 100, null, new IHttpCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> response) {
                // A null response leaves adapter null, so the next view creation fetches the list
                // again.
                if(response != null) {
                    adapter = new CategoryRecyclerViewAdapter(response);
                    adapter.setOnClickListener(new IClickListener<Category>() {
                        @Override
                        public void onClick(Category item) {
                            // The grid's scroll position is captured before control passes to the
                            // host for the product list.
                            listState = gridLayoutManager.onSaveInstanceState();
                            fragmentListener.onChangeTitle(item.getName());
                            fragmentListener.goNextFragment(ProductFragment.newInstance(item.getId(), true));
                        }
                    });
                    binding.recyclerView.setAdapter(adapter);
                }
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                fragmentListener.onError(message);
            }
        });
    }
}
