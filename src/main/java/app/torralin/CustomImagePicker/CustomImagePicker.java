/*
 * Wraps ImagePicker so a caller needs only an Activity to start a pick and only the result Intent
 * to read it. MainApplication supplies the context.
 */
package app.torralin.CustomImagePicker;

import android.app.Activity;
import android.content.Intent;

import app.torralin.MainApplication;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

/**
 * The app's entry to the image picker: create starts a builder, getImages reads the picked images out of
 * the onActivityResult data.
 */
public class CustomImagePicker extends ImagePicker {

    /**
     * Private, so instances come only from create.
     */
    private CustomImagePicker(Activity activity) {
        super(activity);
    }

    public static CustomImagePicker create(Activity activity) {
        return new CustomImagePicker(activity);
    }

    public static List<Image> getImages(Intent data) {
        return ImagePicker.getImages(MainApplication.getInstance(), data);
    }
}
