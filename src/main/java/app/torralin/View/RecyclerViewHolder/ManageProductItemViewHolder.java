/*
 * Fills one row of a product list from a Product: name, price with a struck-through regular price
 * when on sale, HTML description, first image and a comma-joined category line. setItem stores the
 * product and runs init, which writes the views on every call so a recycled row takes the new
 * product's values. Clicks go through setOnClickListener, which reports the Product passed to it
 * rather than the stored field, so the binder passes the same item to both calls.
 */
package app.torralin.View.RecyclerViewHolder;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.Product;
import app.torralin.databinding.RecyclerManageProductItemBinding;

import com.bumptech.glide.Glide;

public class ManageProductItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerManageProductItemBinding binding;
    /**
     * Last product given to setItem; init reads only this field.
     */
    private Product product;


    public ManageProductItemViewHolder(RecyclerManageProductItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(Product item) {
        product = item;
        init();

    }

    private void init() {
        binding.tvTitle.setText(product.getName());

        // On sale, the regular price is shown struck through and the current price follows with a
        // leading space; otherwise the regular price text is emptied and the sale badge hidden.
        if (product.isOnSale()) {
            binding.imageSale.setVisibility(View.VISIBLE);
            binding.tvRegularPrice.setText( Util.getNumberFormat(product.getRegularPriceNumber()));
            binding.tvRegularPrice.setPaintFlags(binding.tvRegularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvPrice.setText(" " + Util.getNumberFormat(product.getPriceNumber()));

        } else {
            binding.tvPrice.setText( Util.getNumberFormat(product.getPriceNumber()));
            binding.tvRegularPrice.setText("");
            binding.imageSale.setVisibility(View.GONE);

        }

        // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tvDesc.setText(Html.fromHtml(product.getDescription()));
        }

        // Only the first image is shown. An empty image list clears what a recycled row showed.
        if (product.getImages().size() > 0) {
            displayImage(product.getImages().get(0).getSrc());
        } else {
            Glide.clear(binding.imageView);
        }

        // Names are joined with ", " and no trailing separator, e.g. "Shoes" and "Sale" give
        // "Shoes, Sale"; the label holds the full string once the loop ends. A null or empty list
        // hides the label.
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

    /**
     * data is captured here, so rebinding with setItem alone does not change what a click reports.
     */
    public void setOnClickListener(final IRecyclerViewItemClickListener clickListener, final Product data) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(data);
            }
        });
    }

}
