/*
 * Collects free search text and returns it to the caller as "Criteria" with RESULT_OK; leaving
 * without tapping search gives Android's default canceled result.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.torralin.R;
import app.torralin.databinding.ActivitySearchUserOrderBinding;

public class SearchUserOrderActivity extends BaseActivity {

    private ActivitySearchUserOrderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user_order);
        init();
    }

    private void init() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Empty input is still returned, as an empty string.
                intent.putExtra("Criteria", binding.etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
