/*
 * Feeds an image slider from a list of SliderItem. Each slide inflates gallery_slide_item, and
 * binding asks Picasso to load the item's imageUrl into the slide's ImageView. The load finishes
 * after the call returns, so the picture appears once it arrives. The list starts empty, so the
 * slider shows nothing until sliderItems is filled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import model.SliderItem;

/**
 * The album view's slides: each loads its picture from its URL.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {

    public final Context context;

    public List<SliderItem> sliderItems = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderItems.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderHolder(LayoutInflater.from(context).inflate(R.layout.gallery_slide_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        // Picasso cancels any earlier load into the same ImageView, so a reused slide ends up with
        // only its new picture.
        Picasso.get().load(sliderItems.get(position).imageUrl).into(holder.imageView);
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {

        public final ImageView imageView;

        public SliderHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gallerySlideImg);
        }
    }
}
