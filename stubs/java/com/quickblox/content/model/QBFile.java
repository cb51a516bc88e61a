// Stand-in for QBFile of the QuickBlox SDK (com.quickblox.content.model), written from the app's
// callers: an uploaded file's id (uid) and the address it is shown from.
package com.quickblox.content.model;

public class QBFile {

    private final String uid;
    private final String publicUrl;

    /** Stand-in internal: made by the backend on upload. */
    public QBFile(String uid, String publicUrl) {
        this.uid = uid;
        this.publicUrl = publicUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
