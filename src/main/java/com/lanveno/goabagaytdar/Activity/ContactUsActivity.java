package com.lanveno.goabagaytdar.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveno.goabagaytdar.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import base.BaseActivity;

import g2.a_2;
import g2.c_2;
import g2.e_2;

import j2.d_2;

import x0.v_2;

public class ContactUsActivity extends BaseActivity implements c_2 {

    public ImageView backButton;

    public TextView phoneText1,emailText,websiteText;

    public a_2 map;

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
                intent.setData(Uri.parse("mailto:contact@farmcoop.example"));
                intent.setType("text/plain");
                startActivity(intent);

            }
        });

        websiteText = findViewById(R.id.conatctWebsiteTxt);
        websiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://farmcoop.example"));
                startActivity(intent);

            }
        });


        phone2Text1 = findViewById(R.id.conatctPhone2Text1);
        phone2Text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Request the map; if it isn't created yet the callback is queued
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        SupportMapFragment.b_2 fragmentDelegate = mapFragment.Z;
        c2.b_2 mapDelegate = fragmentDelegate.a;
        if (mapDelegate != null) {
            try {
                ((SupportMapFragment.a_2) mapDelegate).b.m(new e_2(this));
            } catch (RemoteException e) {
                throw new i2.c_2(e);
            }
        } else {
            fragmentDelegate.h.add(this);
        }

    }

    @Override
    public void f(a_2 googleMap) {

        map = googleMap;

        try {
            map.a.v(16.0F);
        } catch (RemoteException e) {
            throw new i2.c_2(e);
        }

        LatLng position = new LatLng(15.400751, 74.012841);

        i2.b_2 markerOptions = new i2.b_2();
        markerOptions.b = position;
        try {
            d_2 marker = map.a.r(markerOptions);
            if (marker != null) {
                v_2.c(marker);
            }
        } catch (RemoteException e) {
            throw new i2.c_2(e);
        }

        c2.a_2 cameraUpdate;
        try {
            h2.a_2 cameraFactory = v_2.f_3;
            v_2.d(cameraFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = cameraFactory.C(position);
            v_2.c(cameraUpdate);
        } catch (RemoteException e) {
            throw new i2.c_2(e);
        }

        try {
            map.a.i(cameraUpdate);
        } catch (RemoteException e) {
            throw new i2.c_2(e);
        }

    }
}
