/*
 * Feeds an image slider from SlideItem drawable resources: each slide inflates slide_image, and
 * binding sets the item's drawable on it. Nothing watches the items list, so refresh must be
 * called after it changes for the slider to rebind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import models.SlideItem;

/**
 * Shows each of its items as a full picture slide.
 */
public class BannerSliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {

    public Context context;
    public ArrayList<SlideItem> items = new ArrayList<>();

    public BannerSliderAdapter(Context context) {
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.slide_image, parent, false));
    }

    /**
     * The inflated root itself is cast to ImageView, so slide_image's root element must be an
     * ImageView.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ((ImageView) viewHolder.itemView).setImageResource(items.get(position).drawable);
    }
}
