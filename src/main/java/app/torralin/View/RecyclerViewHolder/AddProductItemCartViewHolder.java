/*
 * Binds one product to a row of the add-product list: its name, its price with a struck-through
 * regular price when on sale, an HTML description, the first image, comma-joined category names
 * and an add-to-cart button. setItem stores the product and the allowAdd flag, then redraws
 * everything through init. Click wiring is separate. The caller passes the product again to both
 * click setters, and the callbacks receive that argument rather than the product stored by
 * setItem.
 */
package app.torralin.View.RecyclerViewHolder;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.Product;
import app.torralin.databinding.RecyclerAdminAddProductItemBinding;

import com.bumptech.glide.Glide;

public class AddProductItemCartViewHolder extends RecyclerView.ViewHolder {
    public RecyclerAdminAddProductItemBinding binding;
    private Product product;
    private boolean allowAdd;

    public AddProductItemCartViewHolder(RecyclerAdminAddProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Call on each bind. init reads the stored product, so item must be non-null, along with its
     * image list.
     */
    public void setItem(Product item, boolean allowAdd) {
        this.product = item;
        this.allowAdd = allowAdd;
        init();
    }

    private void init() {
        binding.tvTitle.setText(product.getName());
        // On sale, the regular price is struck through and the sale price gets a leading space to
        // separate it from that price. Otherwise the regular price text is emptied and the sale
        // badge is hidden.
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

        // The two-argument Html.fromHtml exists from API 24 (N). Older devices use the
        // one-argument form, which is deprecated on newer ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription()));
        }

        // Only the first image is loaded; an empty list clears what a recycled row showed.
        // getImages() is used without a null check, unlike getCategories().
        if (product.getImages().size() > 0) {
            displayImage(product.getImages().get(0).getSrc());
        } else {
            Glide.clear(binding.imageView);
        }

        // Names are joined with ", " and no trailing separator, so categories A and B show "A, B".
        // setText runs on each pass, and the last pass leaves the full string. Visibility is set
        // in both branches because rows are recycled.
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

        // GONE rather than INVISIBLE means the button takes no space when adding is not allowed.
        binding.btAddToCart.setVisibility(allowAdd ? View.VISIBLE : View.GONE);
    }

    /**
     * Delegates to Util.loadImage and passes the row's progress bar so that helper can use it
     * during the load.
     */
    private void displayImage(String imageUrl) {
        Util.loadImage(binding.getRoot().getContext(), imageUrl,
                binding.imageView, binding.progressBar);
    }

    /**
     * The listener is raw-typed. The click reports the data given here, captured when wiring, and
     * not the product from setItem.
     */
    public void setOnClickListener(final IRecyclerViewItemClickListener clickListener, final Product data) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(data);
            }
        });
    }

    /**
     * Same capture rule as the row click: the add button reports the product passed to this call.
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
