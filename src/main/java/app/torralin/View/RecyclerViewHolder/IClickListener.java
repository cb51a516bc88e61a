/*
 * Callback that receives one value of type T when a view is clicked.
 */
package app.torralin.View.RecyclerViewHolder;

public interface IClickListener<T> {
    void onClick(T data);
}
