/*
 * A contact screen that turns each contact line into an action and shows a location on a map.
 * onCreate wires the back icon and three phone lines, each of which opens the dialer with its own
 * fixed number. It also wires an email line and a website line that hand off to other apps through
 * intents. Finally it asks the map fragment for its map. When the map arrives, onMapReady stores
 * it, pins a single marker and moves the camera to it.
 */
package com.lanveno.goabagaytdar.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveno.goabagaytdar.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import base.BaseActivity;

public class ContactUsActivity extends BaseActivity implements OnMapReadyCallback {

    public ImageView backButton;

    public TextView phoneText1,emailText,websiteText;

    /**
     * Set only in onMapReady, so it stays null until the fragment delivers the map.
     */
    public GoogleMap map;

    public TextView phone2Text1,phone2Text2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);

        backButton = findViewById(R.id.icback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        phoneText1 = findViewById(R.id.conatctPhoneText1);

        phoneText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user. A
                // SecurityException from startActivity is shown as a long toast instead of ending
                // the screen.
                Uri number = Uri.parse("tel:5550100");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                try {
                    startActivity(callIntent);
                }
                catch (SecurityException e)
                {
                    Toast.makeText(ContactUsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        emailText = findViewById(R.id.contactEmailTxt);
        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setDataAndType(Uri.parse("mailto:contact@farmcoop.example"), "text/plain");
                startActivity(intent);

            }
        });

        websiteText = findViewById(R.id.conatctWebsiteTxt);
        websiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW with a web URI lets the system choose an app that can open the site.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://farmcoop.example"));
                startActivity(intent);

            }
        });


        phone2Text1 = findViewById(R.id.conatctPhone2Text1);
        phone2Text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dial flow as the first phone line, with a different number.
                Uri number = Uri.parse("tel:5550101");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                try {
                    startActivity(callIntent);
                }
                catch (SecurityException e)
                {
                    Toast.makeText(ContactUsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        phone2Text2 = findViewById(R.id.conatctPhone2Text2);
        phone2Text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same dial flow again, for the second number of the second phone entry.
                Uri number = Uri.parse("tel:5550102");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                try {
                    startActivity(callIntent);
                }
                catch (SecurityException e)
                {
                    Toast.makeText(ContactUsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });

        // The cast requires the fragment with id map in this layout to be a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Request the map; if it isn't created yet the callback is queued
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // The minimum zoom is set before the camera moves. newLatLng changes only the target, so
        // the view that first appears is already clamped to zoom 16 or closer.
        map.setMinZoomPreference(16.0F);

        LatLng position = new LatLng(15.400751, 74.012841);

        // The marker and the camera use the same LatLng, so the pin ends up in the center of the
        // view.
        map.addMarker(new MarkerOptions().position(position));

        map.moveCamera(CameraUpdateFactory.newLatLng(position));

    }
}
