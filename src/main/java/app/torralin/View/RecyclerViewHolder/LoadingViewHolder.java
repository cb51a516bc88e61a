package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.databinding.RecyclerLoadingItemBinding;

/**
 * The row a paged list shows at its end while the next page loads.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    private RecyclerLoadingItemBinding binding;

    public LoadingViewHolder(RecyclerLoadingItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
