// Replacement of the auto image slider library's indicator animation type, which no registry serves.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the page indicator moves between pages; NONE moves it at once. */
public enum IndicatorAnimationType {
    /**
     * Only NONE, unlike the library's many types.
     */
    NONE
}
