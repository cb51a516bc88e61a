// Stand-in for CarouselView's ImageClickListener (com.synnapps:carouselview), written from the app's callers.
package com.synnapps.carouselview;

/**
 * Told the position of a tapped carousel page.
 */
public interface ImageClickListener {
    void onClick(int position);
}
