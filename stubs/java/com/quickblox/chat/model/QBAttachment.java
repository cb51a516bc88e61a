// Stand-in for QBAttachment of the QuickBlox SDK (com.quickblox.chat.model), written from the app's
// callers: a file (an uploaded QBFile's address) that goes with a chat message.
package com.quickblox.chat.model;

import java.io.Serializable;

public class QBAttachment implements Serializable {
    public static final String IMAGE_TYPE = "image";

    private String url;

    /** Every attachment the app makes is an image, so the type is not kept. */
    public QBAttachment(String type) {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
