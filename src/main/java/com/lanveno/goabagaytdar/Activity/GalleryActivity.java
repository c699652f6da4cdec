/*
 * A gallery index with four cover images, each loaded from a remote URL with Picasso. Tapping a
 * cover opens GalleryViewActivity with an int extra named gallery, set to 1 through 4. That screen
 * uses the number to choose the title and image list it shows. The back icon simply calls
 * onBackPressed.
 */
package com.lanveno.goabagaytdar.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

import com.squareup.picasso.Picasso;

public class GalleryActivity extends BaseActivity {

    public ImageView agricultureImg,nurseryImg,bagayatdarBazarImg,goldenJubileeImg;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        backButton = findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        agricultureImg = findViewById(R.id.agricultreImg);

        // Passing null as the callback means no code of this screen runs when the load succeeds or
        // fails.
        Picasso.get().load("https://farmcoop.example/wp-content/uploads/2020/06/image-2-1.jpg").into(agricultureImg,null);
        agricultureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra is the only link to the detail screen: 1 here selects the agriculture
                // set there, and each cover below passes the next number.
                startActivity(new Intent(GalleryActivity.this,GalleryViewActivity.class).putExtra("gallery",1));

            }
        });

        nurseryImg = findViewById(R.id.nurseryImg);

        Picasso.get().load("https://farmcoop.example/wp-content/uploads/2020/06/image-8-1.jpg").into(nurseryImg,null);
        nurseryImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 2 selects the nursery set in GalleryViewActivity.
                startActivity(new Intent(GalleryActivity.this,GalleryViewActivity.class).putExtra("gallery",2));

            }
        });

        bagayatdarBazarImg = findViewById(R.id.bagayatdarbBazarImg);

        Picasso.get().load("https://farmcoop.example/wp-content/uploads/2020/11/farm-coop-1.jpg").into(bagayatdarBazarImg,null);
        bagayatdarBazarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 3 selects the set that GalleryViewActivity titles Farm Bazar.
                startActivity(new Intent(GalleryActivity.this,GalleryViewActivity.class).putExtra("gallery",3));

            }
        });

        goldenJubileeImg = findViewById(R.id.goldenjubileeImg);

        // This cover uses the same image that opens the slider for gallery 4.
        Picasso.get().load("https://farmcoop.example/wp-content/uploads/2020/06/gjubliee.png").into(goldenJubileeImg,null);
        goldenJubileeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(GalleryActivity.this,GalleryViewActivity.class).putExtra("gallery",4));

            }
        });

    }
}
