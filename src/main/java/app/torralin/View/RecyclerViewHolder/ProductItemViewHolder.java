/*
 * Binds a Product into a shop row: name, sale or regular price, HTML description, first image,
 * comma-joined categories, and an in-cart badge with its count. setItem stores the product and a
 * login flag, then init writes the views; the add-to-cart button is shown only when the flag is
 * true. Row taps and add-to-cart taps go through separate setters, each reporting the Product
 * passed to it rather than the stored field, so the binder passes the bound item to them.
 */
package app.torralin.View.RecyclerViewHolder;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.Product;
import app.torralin.databinding.RecyclerProductItemBinding;

import com.bumptech.glide.Glide;

public class ProductItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerProductItemBinding binding;
    private Product product;
    /**
     * Copied from setItem and read only by init to show or hide the add-to-cart button.
     */
    private boolean isLogin;

    public ProductItemViewHolder(RecyclerProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(Product item, boolean isLogin) {
        product = item;
        this.isLogin = isLogin;
        init();

    }

    private void init() {

        if (isLogin) {
            binding.btAddToCart.setVisibility(View.VISIBLE);

        } else {
            binding.btAddToCart.setVisibility(View.GONE);


        }
        binding.tvTitle.setText(product.getName());

        // On sale, the regular price is struck through and the current price follows with a
        // leading space; otherwise the regular price text is emptied and the sale badge hidden.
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

        // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription()));
        }
        // An in-cart count above zero shows the badge and "x " plus the count, e.g. 2 gives "x 2";
        // zero or less hides the badge and empties the text so a recycled row does not keep it.
        binding.imageIncart.setVisibility(product.getInCart() > 0 ? View.VISIBLE : View.GONE);
        binding.tvQty.setText(product.getInCart() > 0 ? "x " + product.getInCart() : "");

        // Only the first image is loaded. An empty list clears what a recycled row showed.
        if (product.getImages().size() > 0) {
            displayImage(product.getImages().get(0).getSrc());
        } else {
            Glide.clear(binding.imageView);
        }

        // Category names are joined with ", " and no trailing separator, e.g. "Tea" and "Gift"
        // give "Tea, Gift"; a null or empty list hides the label.
        if (product.getCategories() != null && product.getCategories().size() > 0) {
            binding.tvCategory.setVisibility(View.VISIBLE);
            String category = "";
            for (int i = 0; i < product.getCategories().size(); i++) {
                category += product.getCategories().get(i).getName();
                if (i != product.getCategories().size() - 1) {
                    category += ", ";
                }
                binding.tvCategory.setText(category);
            }
        } else {
            binding.tvCategory.setText("");
            binding.tvCategory.setVisibility(View.GONE);
        }
    }

    private void displayImage(String imageUrl) {
        Util.loadImage(binding.getRoot().getContext(), imageUrl, binding.imageView, binding.progressBar);
    }

    public void setOnClickListener(final IRecyclerViewItemClickListener clickListener, final Product data) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(data);
            }
        });
    }

    /**
     * The tap passes data, captured here, to IClickListener.onClick; since init hides the button
     * when not logged in, taps arrive only from logged-in rows.
     */
    public void setOnAddCartClickListener(final IClickListener<Product> clickListener, final Product data) {
        binding.btAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(data);
            }
        });

    }

}
