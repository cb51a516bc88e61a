// Stand-in for the image picker's builder ImagePicker (com.github.esafirm:android-image-picker), written
// from the app's callers: it opens the system's image picker and turns its result into Images.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The system picker shows its own folders and sources and returns as soon as one image is chosen, so
 * single, folderMode, showCamera and returnAfterFirst leave it as it is; folderTitle titles the
 * chooser.
 */
public abstract class ImagePicker {

    private final Activity activity;
    private String title;

    protected ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public ImagePicker returnAfterFirst(boolean returnAfterFirst) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker folderTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker single() {
        return this;
    }

    public void start(int requestCode) {
        // Opens the system chooser for one openable image; the library instead starts its own
        // picker screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * A file Uri gives its path; a content Uri is copied into the cache dir, named after its MIME type, and
     * gives the copy's path.
     */
    public static List<Image> getImages(Context context, Intent data) {
        List<Image> images = new ArrayList<>();
        // Only the Intent's data Uri is read, so at most one Image comes back. The library reads
        // back the list of Images its picker put into the result.
        if (data != null && data.getData() != null)
            images.add(toImage(context, data.getData()));
        return images;
    }

    private static Image toImage(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return new Image(uri.getPath());
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        try {
            File file = File.createTempFile("picked_", "." + (extension != null ? extension : "jpg"), context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return new Image(file.getAbsolutePath());
        } catch (IOException e) {
            throw new RuntimeException("cannot read picked image " + uri, e);
        }
    }
}
