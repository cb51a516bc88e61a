/*
 * Shows one product loaded by ID and lets the user add one unit of it to the cart, or hand the
 * product back to the caller. onCreate reads the launch extras, init builds the repositories and
 * wires both buttons, and loadData fetches the product before bindData fills the views. The
 * product field is set only by a successful fetch. Every successful cart add sets cartChange, so
 * that onBackPressed returns the new quantity to the caller.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import app.torralin.Helper.Util;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.Repository.CartRepository;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.ProductRepository;
import app.torralin.databinding.ActivityProductDetailBinding;

import com.synnapps.carouselview.ImageListener;

import org.parceler.Parcels;

public class ProductDetailActivity extends BaseActivity {
    /**
     * Null until loadData succeeds; bindData, refreshCart and both button handlers read it.
     */
    private Product product;
    private boolean allowAddProduct;
    private boolean fromProduct;
    /**
     * Set after a successful add, or when AddCartSuccessActivity returns OK. Only then does
     * onBackPressed send "ID" and "CartQty" back.
     */
    private boolean cartChange;
    private ActivityProductDetailBinding binding;
    private ProductRepository productRepository;
    private CartRepository cartRepository;
    /**
     * Falls back to 0 when the "ID" extra is absent.
     */
    private int productID;
    /**
     * Image sources in the product's order, indexed by carousel position in imageListener.
     */
    private String[] images;
    /**
     * Defaults to true, so only an explicit false extra switches the cart button to the login
     * prompt.
     */
    private boolean isLogin = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        // The extras pick which buttons appear: "FromProduct" shows the cart fab and
        // "AllowAddProduct" shows the return-to-caller fab.
        allowAddProduct = getIntent().getBooleanExtra("AllowAddProduct", false);
        fromProduct = getIntent().getBooleanExtra("FromProduct", false);
        isLogin = getIntent().getBooleanExtra("isLogin", true);
        productID = getIntent().getIntExtra("ID", 0);
        // init must come first because loadData uses the productRepository that init creates.
        init();
        loadData();
    }

    private void init() {
        productRepository = new ProductRepository();
        cartRepository = new CartRepository();
        setupWithToobar(binding.toolbar);
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user confirms and adds to the cart. Otherwise the dialog offers to
                // clear the token and move to login.
                if (isLogin) {
                    Util.showConfirm(ProductDetailActivity.this, getString(R.string.product_detail_keep_to_cart), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgressDialog();
                            // Each confirmed tap adds exactly one unit. The count is not reread
                            // from the server here, so the local increment keeps the badge in
                            // step.
                            cartRepository.addCart(productID, 1, new IHttpCallback<BaseHttpResponse>() {
                                @Override
                                public void onSuccess(BaseHttpResponse response) {
                                    // For example, inCart 2 becomes 3 and refreshCart then shows
                                    // "x 3".
                                    product.setInCart(product.getInCart() + 1);
                                    refreshCart();
                                    cartChange = true;
                                    hideProgressDialog();
                                    Util.showToast(binding.mainContent, getString(R.string.product_detail_keep_to_cart_success));
                                    // The success screen opens only when this screen was launched
                                    // from a product list. Its OK result returns through
                                    // onActivityResult with request 1006.
                                    if (fromProduct) {
                                        Intent intent = new Intent(ProductDetailActivity.this, AddCartSuccessActivity.class);
                                        intent.putExtra("From", ProductDetailActivity.class.getName());
                                        startActivityForResult(intent, 1006);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    hideProgressDialog();
                                    Util.showToast(binding.mainContent, message);
                                }
                            });
                        }
                    }, null);
                } else {
                    Util.showConfirm(ProductDetailActivity.this, getString(R.string.loginPlease), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The token is cleared before login opens, and finish removes this
                            // screen so Back does not come back to it.
                            PreferenceManager.getInstance().setToken(null);
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, null);
                }
            }
        });

        binding.fab.setVisibility(fromProduct ? View.VISIBLE : View.GONE);
        binding.fabAdd.setVisibility(allowAddProduct ? View.VISIBLE : View.GONE);
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so the caller's own extras return along with the
                // wrapped product.
                Intent intent = getIntent();
                intent.putExtra("Product", Parcels.wrap(product));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void loadData(){
        // Content stays hidden while the fetch runs. On error only the progress bar is hidden, so
        // the content remains hidden.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.mainContent.setVisibility(View.GONE);
        productRepository.getProduct(productID, new IHttpCallback<Product>() {
            @Override
            public void onSuccess(Product response) {
                product = response;
                // The array has the same size as the image list; a product with no images gives an
                // empty array and a page count of 0.
                images = new String[product.getImages().size()];
                for (int i = 0; i < product.getImages().size(); i++)
                    images[i] = product.getImages().get(i).getSrc();
                // images is filled before the listener and page count are set, because the
                // listener reads images[position].
                binding.carouselView.setImageListener(imageListener);
                binding.carouselView.setPageCount(product.getImages().size());
                bindData();
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    private void bindData() {
        binding.tvTitle.setText(product.getName());
        binding.tvTitle1.setText(product.getName());
        binding.tvTitle.setSelected(true);
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices use the one-argument
        // form. The leading em-space entity indents the first line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.tvDesc.setText(Html.fromHtml("&emsp;" + product.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        else
            binding.tvDesc.setText(Html.fromHtml("&emsp;" + product.getDescription()));
        // A sale shows the sale image, the regular price struck through and the sale price with a
        // leading space. Otherwise the regular price text is emptied and the sale image is hidden.
        if (product.isOnSale()) {
            binding.imageSale.setVisibility(View.VISIBLE);
            binding.tvRegularPrice.setText(Util.getNumberFormat(product.getRegularPriceNumber()));
            binding.tvRegularPrice.setPaintFlags(binding.tvRegularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvPrice.setText(" " + Util.getNumberFormat(product.getPriceNumber()));
        } else {
            binding.tvPrice.setText(Util.getNumberFormat(product.getPriceNumber()));
            binding.tvRegularPrice.setText("");
            binding.imageSale.setVisibility(View.GONE);
        }

        refreshCart();
    }

    private void refreshCart(){
        // The badge and the "x N" label appear only when inCart > 0. For example, 0 hides the
        // badge and empties the label.
        binding.imageInCart.setVisibility(product.getInCart() > 0 ? View.VISIBLE : View.GONE);
        binding.tvCurrentQtyInCart.setText(product.getInCart() > 0 ? "x " + product.getInCart() : "");
    }

    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // position indexes images, so it must stay below the page count set in loadData.
            Util.loadImage(ProductDetailActivity.this, images[position], imageView);
        }
    };

    @Override
    public void onBackPressed() {
        // With no cart change the screen finishes with Android's default canceled result. Reusing
        // the intent overwrites its "ID" with the product's id.
        if(cartChange){
            Intent intent = getIntent();
            intent.putExtra("ID",product.getId());
            intent.putExtra("CartQty",product.getInCart());
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1006 is the request code used for AddCartSuccessActivity. Reloading refetches
                // the product so inCart matches the server.
                case 1006:
                    loadData();
                    cartChange = true;
                    break;
            }
        }
    }
}
