// Replacement of the auto image slider library's adapter, which no registry serves.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/** Makes and binds the slides that a {@link SliderView} shows. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** Shows the changed data in the slider that this adapter is set on. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            // Rebuilds only the current slide, while the library's adapter is a PagerAdapter.
            sliderView.showPage(sliderView.getCurrentPagePosition());
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
