// Stand-in for CarouselView's ImageListener (com.synnapps:carouselview), written from the app's callers.
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Fills the ImageView of one carousel page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
