/*
 * Shows a user entry's name, nickname, email and profile photo in a list row, and forwards row
 * taps. setItem stores the entry and fills the views, handing the row's image and progress views
 * to Util.loadImage.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.ManageUserItem;
import app.torralin.databinding.RecyclerProfileItemBinding;

public class ManageUserItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerProfileItemBinding binding;
    private ManageUserItem item;


    public ManageUserItemViewHolder(RecyclerProfileItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public void setItem(ManageUserItem item) {
        this.item = item;
        init();

    }

    private void init() {

        binding.tvName.setText(item.getName());
        binding.tvNickName.setText(item.getNickname());
        binding.tvEmail.setText(item.getEmail());


        Util.loadImage(binding.getRoot().getContext(), item.getProfilePhoto(), binding.imageView, binding.progressBar);

    }


    /**
     * The handler reads the item field when tapped, not when set, so it reports whichever entry
     * was bound last and may be attached before or after setItem.
     */
    public void setClickListener(final IRecyclerViewItemClickListener<ManageUserItem> clickListener) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(item);
            }
        });
    }


}
