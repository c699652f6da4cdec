/*
 * Shows the achievement screen from activity_achivement and makes its icback image act as a back
 * control; nothing else is loaded or kept.
 */
package com.lanveno.goabagaytdar.Activity.AboutUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

public class AchivementActivity extends BaseActivity {
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achivement);

        // Must come after setContentView, because icback is looked up in the layout that call
        // inflates.
        backButton=findViewById(R.id.icback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
