/*
 * Creates or edits a product. When the launching intent carries a "Product" parcel, the form is
 * prefilled from it and saving keeps its id, status and type; otherwise a new product is built.
 * The image comes from the image picker (request 1009) and the category from
 * SearchCategoryActivity (request 1014). Both results arrive in onActivityResult and are held in
 * fields until saving. Confirm runs validate, then a confirmation dialog, then keepProduct turns
 * the form into a ManageProduct that ProductRepository sends along with the picked image, if any.
 * Success returns RESULT_OK and closes the screen; failure shows the message and stays open.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.torralin.CustomImagePicker.CustomImagePicker;
import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.Model.ManageProduct;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.databinding.ActivityManageProductBinding;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ManageProductActivity extends BaseActivity {
    private ProductRepository repository;

    /**
     * Image picked in this session; it stays null when none was picked, and save then passes a
     * null image list.
     */
    private Image selectedImage;
    /**
     * Category to save, set from the edited product's first category or from the search result;
     * validate requires it, so keepProduct can read its id.
     */
    private Category selectedCategory;
    /**
     * Product being edited, unwrapped from the intent; null means create mode, which also makes a
     * picked image mandatory in validate.
     */
    private Product product;

    private ActivityManageProductBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_manage_product);
        Parcelable parcel = getIntent().getParcelableExtra("Product");
        if(parcel!=null){
            product = Parcels.unwrap(parcel);
        }
        // init reads product, so the unwrap has to happen before it.
        init();

    }

    private void init(){
        repository = new ProductRepository();
        setupWithToobar(binding.toolbar);
        if(product!=null){
            getSupportActionBar().setTitle(R.string.product_detail_edit_product);
            // Only the first of the product's images is previewed; an empty list leaves the image
            // view as laid out.
            if(product.getImages().size()!=0){
                Util.loadImage(this,product.getImages().get(0).getSrc(),binding.imageView,binding.progressBarImage);
            }
            binding.etProductName.setText(product.getName());
            binding.etPrice.setText(product.getPrice());
            binding.etDesc.setText(product.getDescription());
            // Only the first category is taken over into selectedCategory.
            if(product.getCategories().size()!=0){
                setSelectCategory(product.getCategories().get(0));
            }
        }else{
            getSupportActionBar().setTitle(R.string.product_detail_create_product);
        }

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single pick that returns after the first choice; the result reaches
                // onActivityResult under request 1009.
                CustomImagePicker.create(ManageProductActivity.this)
                        .returnAfterFirst(true)
                        .folderMode(true)
                        .folderTitle("Photo")
                        .showCamera(true)
                        .single()
                        .start(1009);

            }
        });

        binding.slCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

    }

    /**
     * Nothing is sent unless validate passes and the user confirms the dialog; the repository call
     * then runs inside the dialog's positive handler.
     */
    private void save(){
        if(validate()) {
            Util.showConfirm(this, getString(R.string.confirm_to_save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ManageProduct manageProduct = keepProduct();
                    // Stays null when no new image was picked, so editing without a new photo
                    // sends no image list.
                    List<Image> listImage = null;
                    if(selectedImage!=null){
                        listImage = new ArrayList<>();
                        listImage.add(selectedImage);
                    }
                    // The progress dialog is closed again in both callbacks.
                    showProgressDialog();
                    repository.saveProduct(manageProduct, listImage, new IHttpCallback<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            hideProgressDialog();
                            // RESULT_OK tells the caller that the product was saved.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(String message) {
                            hideProgressDialog();
                            Util.showToast(binding.mainContent,message);
                        }
                    });

                }
            },null);
        }
    }

    /**
     * Builds the request from the form, carrying over id, status and type when editing and using
     * "publish" and "simple" when creating.
     */
    private ManageProduct keepProduct(){
        ManageProduct manageProduct = new ManageProduct();
        if(product!=null){
            manageProduct.setId(product.getId());
            manageProduct.setStatus(product.getStatus());
            manageProduct.setType(product.getType());
        }else{
            manageProduct.setStatus("publish");
            manageProduct.setType("simple");
        }
        manageProduct.setName(binding.etProductName.getText().toString());
        manageProduct.setDescription(binding.etDesc.getText().toString());
        manageProduct.setPrice(binding.etPrice.getText().toString());
        // The one price field fills price, regular price and sale price alike, so typing "12.50"
        // sends "12.50" as all three.
        manageProduct.setRegularPrice(binding.etPrice.getText().toString());
        manageProduct.setSalePrice(binding.etPrice.getText().toString());
        List<Integer> listCate = new ArrayList<>();
        // Only one category id is sent; validate has already made sure selectedCategory is set.
        listCate.add(selectedCategory.getId());
        manageProduct.setCategories(listCate);

        return manageProduct;
    }

    /**
     * Checks every required field and marks each with an error or clears an old one, so all gaps
     * show at once.
     */
    private boolean validate(){
        boolean valid = true;
        if(binding.etProductName.getText().length() == 0){
            binding.etProductName.setError(getString(R.string.required));
            valid = false;
        }else{
            binding.etProductName.setError(null);
        }

        if(selectedCategory == null){
            binding.slCategory.setError(getString(R.string.required));
            valid = false;
        }else{
            binding.slCategory.setError(null);
        }

        if(binding.etPrice.getText().length() == 0){
            binding.etPrice.setError(getString(R.string.required));
            valid = false;
        }else{
            binding.etPrice.setError(null);
        }

        if(binding.etDesc.getText().length() == 0){
            binding.etDesc.setError(getString(R.string.required));
            valid = false;
        }else{
            binding.etDesc.setError(null);
        }

        // The image check runs only once every field has passed, so the missing-fields toast comes
        // first; an image is required only when creating, that is when product is null.
        if(!valid){
            Util.showToast(binding.mainContent,getString(R.string.please_fill_data));
        } else if(selectedImage==null && product==null){
            Util.showToast(binding.imageView,getString(R.string.product_detail_please_upload));
            valid = false;
        }

        return valid;
    }



    private void openSearch(){
        Intent it = new Intent(this,SearchCategoryActivity.class);
        // The chosen category comes back as request 1014 with a "Category" parcel.
        startActivityForResult(it,1014);
    }

    /**
     * Stores the category and shows its name in the selector; used for the edited product's first
     * category.
     */
    private void setSelectCategory(Category category){
        selectedCategory = category;
        binding.slCategory.setText(selectedCategory.getName());
    }

    /**
     * Keeps the picked image for save and previews it from its local path.
     */
    private void setImage(Image image){
        selectedImage = image;
        Util.loadImage(this,selectedImage.getPath(),binding.imageView,binding.progressBarImage);
    }

    /**
     * Same effect as setSelectCategory; called with the category returned by the search screen.
     */
    private void setSelectedCategory(Category category){
        selectedCategory = category;
        binding.slCategory.setText(selectedCategory.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or search leaves the current selections unchanged.
        if(resultCode == RESULT_OK) {
            switch (requestCode){
                case 1009:
                    // Single mode yields one image, so only the first is used.
                    List<Image> images = CustomImagePicker.getImages(data);
                    setImage(images.get(0));
                    break;
                case 1014:
                    Category category = Parcels.unwrap(data.getParcelableExtra("Category"));
                    setSelectedCategory(category);
                    break;
            }
        }
    }
}
