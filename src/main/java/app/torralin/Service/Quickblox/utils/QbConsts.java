/*
 * The fields of an interface are implicitly public static final, so classes read these constants
 * without creating any instance.
 */
package app.torralin.Service.Quickblox.utils;

/**
 * Sizes in pixels that chat images are loaded at.
 */
public interface QbConsts {
    int PREFERRED_IMAGE_SIZE_PREVIEW = 300;
    int PREFERRED_IMAGE_SIZE_FULL = 1024;
}
