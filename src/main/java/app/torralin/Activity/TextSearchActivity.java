/*
 * Single-field search prompt: pressing search returns the typed text as "Criteria" with RESULT_OK
 * and closes the screen.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.torralin.R;
import app.torralin.databinding.ActivitySearchProductBinding;

public class TextSearchActivity extends BaseActivity {

    private ActivitySearchProductBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_product);

        init();
    }

    private void init(){
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so any extras it carried go back
                // to the caller along with "Criteria".
                Intent intent = getIntent();
                intent.putExtra("Criteria", binding.etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
