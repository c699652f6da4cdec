/*
 * A static screen that shows the agro activities layout; its only behavior is the back icon, which
 * calls onBackPressed so a tap acts like the system back action.
 */
package com.lanveno.goabagaytdar.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

public class AgroActivitiesActivity extends BaseActivity {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agro_activities);

        backButton = findViewById(R.id.icback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
