/*
 * Extends the support-library FileProvider unchanged and adds no behavior of its own.
 */
package app.torralin.Tool;

import android.support.v4.content.FileProvider;

public class SkFileProvider extends FileProvider {
}
