// Stand-in for QBAttachment of the QuickBlox SDK (com.quickblox.chat.model), written from the app's
// callers: a file (an uploaded QBFile's id and address) that goes with a chat message.
package com.quickblox.chat.model;

import java.io.Serializable;

public class QBAttachment implements Serializable {
    public static final String IMAGE_TYPE = "image";

    private final String type;
    private String id;
    private String url;

    public QBAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
