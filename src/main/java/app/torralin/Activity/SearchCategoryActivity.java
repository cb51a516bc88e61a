/*
 * Picker that fetches categories once, shows them in a filterable list, and returns the tapped
 * category as a wrapped "Category" extra with RESULT_OK. The text watcher is attached only after
 * the list loads, because filtering goes through the adapter created in onSuccess.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.torralin.Adaptor.SearchCategoryListAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ActivitySearchCategoryBinding;

import java.util.List;

import org.parceler.Parcels;

public class SearchCategoryActivity extends BaseActivity {

    private ActivitySearchCategoryBinding binding;
    private SearchCategoryListAdapter adapter;
    private List<Category> categories;
    private ProductRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_category);
        init();
    }
    private void init(){
        repository = new ProductRepository();
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.category_select_category));
        getCategory();
    }

    private void getCategory(){
        binding.layoutMain.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Called with fixed arguments 1, 100 and null. It runs once per activity creation and has
        // no retry.
        repository.getCategoryList(1, 100, null, new IHttpCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> response) {
                categories = response;
                adapter = new SearchCategoryListAdapter(categories);
                adapter.setItemClickListener(clickListener);
                // The watcher is attached here and not in init, because afterTextChanged calls
                // adapter, which is null until this point.
                binding.etSearch.addTextChangedListener(textWatcher);
                // Applies any text typed during loading, so the first list shown already matches
                // the search box.
                adapter.getFilter().filter(binding.etSearch.getText());
                binding.listView.setAdapter(adapter);
                binding.layoutMain.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                // layoutMain stays hidden on error, so the screen shows only the toast.
                if(binding.mainContent!=null) {
                    Util.showToast(binding.mainContent, message);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit refilters with the whole current text, not just the changed part.
            if (s != null)
                adapter.getFilter().filter(s.toString());
        }
    };

    private IClickListener<Category> clickListener = new IClickListener<Category>() {
        @Override
        public void onClick(Category item) {
            // Reuses the launching intent, so the caller's extras come back with the chosen
            // category.
            Intent intent = getIntent();
            intent.putExtra("Category", Parcels.wrap(item));
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
