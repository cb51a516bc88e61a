/*
 * Collects search criteria, made of free text and an optional category picked in
 * SearchCategoryActivity, and returns them to the caller. Pressing search puts "Criteria" and, if
 * chosen, "Category" on the starting intent and finishes with RESULT_OK. AdminAddProductActivity
 * reads those keys under request code 1018.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.Repository.ProductRepository;
import app.torralin.databinding.ActivityAdminSearchProductBinding;

import java.util.List;

import org.parceler.Parcels;

public class AdminSearchProductActivity extends AppCompatActivity {

    private ProductRepository repository;
    private ActivityAdminSearchProductBinding binding;

    private List<Category> categories;
    /**
     * Stays null until a category comes back under request code 1014. Only then is the "Category"
     * extra sent.
     */
    private Category selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_search_product);

        init();
    }

    private void init() {
        this.repository = new ProductRepository();

        binding.slCategory.setText(getString(R.string.main_category));
        binding.slCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                if (selectedCategory != null) {
                    intent.putExtra("Category", Parcels.wrap(selectedCategory));
                }
                // Sent as typed, even when empty. The caller treats blank text as no filter.
                intent.putExtra("Criteria", binding.etSearch.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }



    /**
     * Replaces the default "main category" label with the chosen category's name.
     */
    private void setSelectedCategory(Category category) {
        this.selectedCategory = category;
        binding.slCategory.setText(selectedCategory.getName());
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchCategoryActivity.class);
        startActivityForResult(intent, 1014);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1014:
                    // 1014 ties this result to openSearch. Only an OK result changes the
                    // selection, so cancelling keeps the previous category.
                    setSelectedCategory(Parcels.unwrap(data.getParcelableExtra("Category")));
                    break;
            }
        }
    }
}
