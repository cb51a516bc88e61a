/*
 * Generic callback that receives either a typed result or an error message.
 */
package app.torralin.Repository;

public interface IHttpCallback<T> {
    void onSuccess(T data);

    void onError(String message);
}
