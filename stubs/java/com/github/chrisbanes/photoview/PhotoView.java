// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), written from the app's callers: an ImageView
// that a pinch zooms up to its maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zoom runs from 1 (fitted) to the maximum scale, 3 until setMaximumScale says otherwise.
 */
public class PhotoView extends ImageView {

    private float maximumScale = 3f;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(maximumScale, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch is handled, scaling the whole view. The library's PhotoView also pans and
        // zooms on double tap through its image matrix.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
