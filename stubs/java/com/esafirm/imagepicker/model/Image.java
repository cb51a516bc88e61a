// Stand-in for the image picker's model Image (com.github.esafirm:android-image-picker), written from the
// app's callers.
package com.esafirm.imagepicker.model;

/**
 * A picked image, as a readable file path.
 */
public class Image {

    private final String path;

    public Image(String path) {
        // Only a path is kept here; the library's Image also carries an id and a name.
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
