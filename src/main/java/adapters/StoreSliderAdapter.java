/*
 * Feeds an image slider from CategoryItem entries. Each slide inflates slide_category, and binding
 * looks up its slide_image and slide_label views to set the category's drawable and label. The
 * list starts empty and nothing watches it, so refresh must follow any change to items.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import models.CategoryItem;

/**
 * Shows each store category as its picture above its label.
 */
public class StoreSliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {

    public Context context;
    public ArrayList<CategoryItem> items = new ArrayList<>();

    public StoreSliderAdapter(Context context) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.slide_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The lookups run on every bind because the stock ViewHolder keeps no view references, and
        // slide_category must contain both ids.
        CategoryItem item = items.get(position);
        ((ImageView) viewHolder.itemView.findViewById(R.id.slide_image)).setImageResource(item.drawable);
        ((TextView) viewHolder.itemView.findViewById(R.id.slide_label)).setText(item.label);
    }
}
