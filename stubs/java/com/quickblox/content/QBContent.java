// Stand-in for QBContent of the QuickBlox SDK (com.quickblox.content), written from the app's callers:
// uploads a file to the content store (see InMemoryBackend.upload) and answers its QBFile.
package com.quickblox.content;

import com.quickblox.content.model.QBFile;
import com.quickblox.core.server.InMemoryBackend;
import com.quickblox.core.server.Performer;

import java.io.File;

public class QBContent {

    /** Every stored file is public here; tags are not kept. */
    public static Performer<QBFile> uploadFileTask(final File file, boolean publicAccess, String tags) {
        return new Performer<>(() -> InMemoryBackend.get().upload(file));
    }
}
