/*
 * Holds two MIME type strings, one for a generic binary stream and one matching any image type.
 */
package app.torralin.Utils.constant;

public interface MimeType {
    String STREAM_MIME = "application/octet-stream";
    String IMAGE_MIME = "image/*";
}
