/*
 * A full-screen image slider for one gallery, chosen by the int extra named gallery that
 * GalleryActivity sends. onCreate wires the back icon and attaches a SliderAdapter to the
 * SliderView. It then sets the slider's animations and indicator colors and fills the adapter
 * according to the extra. Each known value sets a title and assigns a new list of SliderItem URLs
 * straight to the adapter's sliderItems field. notifyDataSetChanged follows, so the slider redraws
 * with the new list.
 */
package com.lanveno.goabagaytdar.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.SliderView;

import base.BaseActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.smarteist.autoimageslider.SliderAnimations;

import adapter.SliderAdapter;

import model.SliderItem;

import java.util.ArrayList;

public class GalleryViewActivity extends BaseActivity {

    /**
     * Holds the extra read in onCreate; the values 1 to 4 each select a gallery, and any other
     * value selects none.
     */
    public int galleryType;
    public SliderAdapter sliderAdapter;
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);

        // Defaults to 0 when the extra is absent. 0 matches none of the branches below, so the
        // title keeps its layout text and the adapter keeps the items it was created with.
        galleryType = getIntent().getIntExtra("gallery",0);

        backButton = findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        SliderView sliderView = findViewById(R.id.gallerySlider);

        // The adapter is attached before any items are assigned, so each branch below must call
        // notifyDataSetChanged after it replaces the list.
        sliderAdapter = new SliderAdapter(this);

        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);

        // The selected indicator dot is drawn white and the others gray, which marks the current
        // slide.
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);

        titleText = findViewById(R.id.galleryViewTxt);

        // Each branch builds its own list, and the order of the add calls is the order in which
        // the slides appear. For example, gallery 1 shows five images, starting with the first one
        // added.
        if (galleryType == 1) {
            titleText.setText("Agriculture");
            ArrayList<SliderItem> imageList = new ArrayList<>();

            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-18-1.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-16-1.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-15-1.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-14-1.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-13-1.jpg"));

            // Assigning the field directly does not notify the slider. Without the call on the
            // next line, the slider would keep showing the item set it had before.
            sliderAdapter.sliderItems = imageList;
            sliderAdapter.notifyDataSetChanged();
        }else if (galleryType == 2){
            titleText.setText("Nursery");

            ArrayList<SliderItem> imageList = new ArrayList<>();
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-4.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-16.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-15.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-14.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-13.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-12.jpg"));

            sliderAdapter.sliderItems = imageList;
            sliderAdapter.notifyDataSetChanged();
        }else if (galleryType == 3){
            // Farm Bazar is the largest set, with twelve images, against five for agriculture and
            // six for nursery.
            titleText.setText("Farm Bazar");

            ArrayList<SliderItem> imageList = new ArrayList<>();
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-18.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-20.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-19.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-3.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-4-1.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-5.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-6.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-7.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-8.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-9.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-11.jpg"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/image-12-1.jpg"));

            sliderAdapter.sliderItems = imageList;
            sliderAdapter.notifyDataSetChanged();

        }else if (galleryType == 4){
            // The golden jubilee set has three images, and the first is the same picture
            // GalleryActivity uses as its cover.
            titleText.setText("Golden Jubilee 2013-2014");

            ArrayList<SliderItem> imageList = new ArrayList<>();
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/gjubliee.png"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/close.png"));
            imageList.add(new SliderItem("https://farmcoop.example/wp-content/uploads/2020/06/close1.png"));

            sliderAdapter.sliderItems = imageList;
            sliderAdapter.notifyDataSetChanged();
        }

    }
}
