/*
 * Shows its branch layout as a static screen whose only behaviour is the back icon.
 */
package com.lanveno.goabagaytdar.Activity.Branches;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

public class BagayatBazarBranchActivity extends BaseActivity {
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bagayat_bazar_branch);

        backButton=findViewById(R.id.icback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system back button, which finishes this screen unless
                // a back callback intercepts it.
                onBackPressed();
            }
        });
    }
}
