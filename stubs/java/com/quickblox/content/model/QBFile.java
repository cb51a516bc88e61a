// Stand-in for QBFile of the QuickBlox SDK (com.quickblox.content.model), written from the app's
// callers: the address an uploaded file is shown from.
package com.quickblox.content.model;

public class QBFile {

    private final String publicUrl;

    /** Stand-in internal: made by the backend on upload. */
    public QBFile(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
