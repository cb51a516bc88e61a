/*
 * Picker over a country list passed in by the caller and filtered by the search text. The tapped
 * country returns as a wrapped "Country" extra with RESULT_OK. The same key carries the input list
 * and the single returned item.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.torralin.Adaptor.SearchCountryListAdapter;
import app.torralin.Model.Country;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ActivitySearchCountryBinding;

import java.util.List;

import org.parceler.Parcels;

public class SearchCountryActivity extends BaseActivity {

    private ActivitySearchCountryBinding binding;
    private SearchCountryListAdapter adapter;
    private List<Country> countries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_country);
        // The extra must hold a wrapped List of Country.
        countries = Parcels.unwrap(getIntent().getParcelableExtra("Country"));
        init();
    }
    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.cart_country));
        // The adapter must exist before the watcher is attached, because afterTextChanged calls
        // it.
        adapter = new SearchCountryListAdapter(countries);
        adapter.setItemClickListener(clickListener);
        binding.etSearch.addTextChangedListener(textWatcher);
        // Applies the search box's current text once, before any edit.
        adapter.getFilter().filter(binding.etSearch.getText());
        binding.listView.setAdapter(adapter);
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
            if (s != null)
                adapter.getFilter().filter(s.toString());
        }
    };

    private IClickListener<Country> clickListener = new IClickListener<Country>() {
        @Override
        public void onClick(Country item) {
            // Reusing the launching intent replaces its "Country" list extra with the one picked
            // Country.
            Intent intent = getIntent();
            intent.putExtra("Country", Parcels.wrap(item));
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
