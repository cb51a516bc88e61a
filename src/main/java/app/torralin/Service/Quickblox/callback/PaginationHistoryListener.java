/*
 * Single callback requesting that more history be downloaded.
 */
package app.torralin.Service.Quickblox.callback;

public interface PaginationHistoryListener {

    void downloadMore();
}
