/*
 * drawable is a resource id that BannerSliderAdapter sets on the slide's ImageView.
 */
package models;

/**
 * One picture slide.
 */
public class SlideItem {

    public int drawable;

    public SlideItem(int drawable) {
        this.drawable = drawable;
    }
}
