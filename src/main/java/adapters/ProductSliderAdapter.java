/*
 * Same slides as BannerSliderAdapter, inheriting its items list, inflation and binding unchanged.
 */
package adapters;

import android.content.Context;

/**
 * Shows each product as a full picture slide, as the banner slider does.
 */
public class ProductSliderAdapter extends BannerSliderAdapter {

    public ProductSliderAdapter(Context context) {
        super(context);
    }
}
