/*
 * Holds only the picture's URL, which SliderAdapter hands to Picasso.
 */
package model;

/**
 * One picture of an album, by its URL.
 */
public class SliderItem {

    public String imageUrl;

    public SliderItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
