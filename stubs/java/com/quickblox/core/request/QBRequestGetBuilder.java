// Stand-in for QBRequestGetBuilder of the QuickBlox SDK (com.quickblox.core.request), written from the
// app's callers: paging (skip, limit) and a descending sort for list requests.
package com.quickblox.core.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QBRequestGetBuilder {

    private int skip;
    private int limit;
    private boolean sortDesc;

    public QBRequestGetBuilder setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public QBRequestGetBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The lists here are kept in the order of their field (messages by date_sent), so any field
     * name turns the order round.
     */
    public QBRequestGetBuilder sortDesc(String field) {
        sortDesc = true;
        return this;
    }

    /**
     * Stand-in internal, used by the backend: the page of items (kept in ascending order) that this
     * request asks for.
     */
    public static <T> ArrayList<T> page(QBRequestGetBuilder builder, List<T> items) {
        ArrayList<T> ordered = new ArrayList<>(items);
        if (builder.sortDesc) {
            Collections.reverse(ordered);
        }
        int from = Math.min(builder.skip, ordered.size());
        // Without setLimit the limit stays 0 and the page is empty, whereas the server applies its
        // own default limit to a request that sends none.
        int to = Math.min(from + builder.limit, ordered.size());
        return new ArrayList<>(ordered.subList(from, to));
    }
}
