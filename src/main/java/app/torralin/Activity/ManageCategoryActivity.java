/*
 * Creates or edits a product category. If the intent carries a "Category" parcel, the form is
 * filled from it and saving updates that object; with none, a new Category is made at save time.
 * Confirm first asks the user, then checks that a name is given, and then sends the category
 * through ProductRepository. Success returns RESULT_OK and closes, while failure shows the message
 * and keeps the form.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.databinding.ActivityManageCategoryBinding;

import org.parceler.Parcels;

public class ManageCategoryActivity extends BaseActivity {

    private ActivityManageCategoryBinding binding;
    private ProductRepository repository;
    /**
     * Null means create mode until save builds a new object.
     */
    private Category category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_category);

        Parcelable parcelable = getIntent().getParcelableExtra("Category");
        // A missing extra leaves category null, which selects create mode.
        if (parcelable != null)
            this.category = Parcels.unwrap(parcelable);
        init();
    }


    private void init() {
        this.repository = new ProductRepository();
        setupWithToobar(binding.toolbar);

        // The title and the prefilled fields depend on whether an existing category was passed.
        if (category != null) {
            getSupportActionBar().setTitle(R.string.category_manage);
            binding.etName.setText(category.getName());
            binding.etDesc.setText(category.getDescription());
        } else {
            getSupportActionBar().setTitle(R.string.category_new);
        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = getString(R.string.confirm_to_save);
                Util.showConfirm(ManageCategoryActivity.this, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Validation runs after the user confirms, so missing-name errors appear
                        // only once the dialog is accepted.
                        if (validate())
                            save();
                    }
                }, null);

            }
        });
    }

    private void save() {
        // An edited category is updated in place, so any fields the form does not show stay as
        // they arrived.
        if (category == null)
            category = new Category();
        category.setName(binding.etName.getText().toString());
        category.setDescription(binding.etDesc.getText().toString());

        showProgressDialog();
        repository.saveCategory(category, new IHttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                hideProgressDialog();
                // RESULT_OK tells the caller a category was saved.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                Util.showToast(binding.mainContent, message);
            }
        });
    }


    private boolean validate() {
        boolean isValid = true;
        // Only the name is required; the description may be empty.
        if (binding.etName.getText().length() == 0) {
            isValid = false;
            binding.etName.setError(getString(R.string.required));
        } else {
            binding.etName.setError(null);
        }
        if (!isValid)
            Util.showToast(binding.mainContent, getString(R.string.please_fill_data));
        return isValid;
    }

}
