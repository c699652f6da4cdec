/*
 * drawable is a resource id that StoreSliderAdapter sets straight onto the slide's ImageView.
 */
package models;

/**
 * One store category slide: its picture and label.
 */
public class CategoryItem {

    public int drawable;
    public String label;

    public CategoryItem(int drawable, String label) {
        this.drawable = drawable;
        this.label = label;
    }
}
