/*
 * Picker over a state list passed in by the caller and filtered by the search text. The tapped
 * state returns as a wrapped "State" extra with RESULT_OK. The same key carries the input list and
 * the returned item. A Country is also read from the extras into a field.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.torralin.Adaptor.SearchStateListAdapter;
import app.torralin.Model.Country;
import app.torralin.Model.State;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ActivitySearchStateBinding;

import java.util.List;

import org.parceler.Parcels;

public class SearchStateActivity extends BaseActivity {

    private ActivitySearchStateBinding binding;
    private SearchStateListAdapter adapter;
    private List<State> states;
    private Country country;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_state);
        // The extra must hold a wrapped List of State.
        states = Parcels.unwrap(getIntent().getParcelableExtra("State"));
        country = Parcels.unwrap(getIntent().getParcelableExtra("Country"));
        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.cart_state));
        // The adapter is created before the watcher is attached, because afterTextChanged calls
        // it.
        adapter = new SearchStateListAdapter(states);
        adapter.setItemClickListener(clickListener);
        binding.etSearch.addTextChangedListener(textWatcher);
        // Filters once with the current text so the first list matches the search box.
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

    private IClickListener<State> clickListener = new IClickListener<State>() {
        @Override
        public void onClick(State item) {
            // Reusing the launching intent replaces its "State" list extra with the one picked
            // State.
            Intent intent = getIntent();
            intent.putExtra("State", Parcels.wrap(item));
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
