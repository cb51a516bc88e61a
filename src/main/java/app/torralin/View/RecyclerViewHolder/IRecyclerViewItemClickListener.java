/*
 * Callback with separate methods for a tap and a long press, each receiving a T.
 */
package app.torralin.View.RecyclerViewHolder;

public interface IRecyclerViewItemClickListener<T> {
    void onItemClick(T data);
    void onItemLongClick(T data);
}
