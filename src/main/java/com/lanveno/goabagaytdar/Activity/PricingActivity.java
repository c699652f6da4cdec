/*
 * Shows the price list in a vertical RecyclerView, with requests made only when a network is
 * available. The price list request needs the nonce kept in AppSession; if none is stored yet, a
 * nonce request is sent instead, and its listener is given this activity. The back arrow and
 * system back follow one rule set by the isBack extra: with it the screen just finishes, and
 * without it a MainActivity is started first.
 */
package com.lanveno.goabagaytdar.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanveno.goabagaytdar.R;

import java.util.ArrayList;

import adapter.PriceAdapter;

import app.response.PricingFailureListener;
import app.response.PricingNonceFailureListener;
import app.response.PricingNonceListener;
import app.response.PricingResponseListener;

import model.PriceItem;

import session.AppSession;

public class PricingActivity extends AppCompatActivity {

    public RecyclerView priceRecyclerView;

    /**
     * Shared with SearchActivity through AppSession when the search icon is tapped; this class
     * itself never assigns it.
     */
    public ArrayList<PriceItem> priceItems;

    public PriceAdapter priceAdapter;

    public ProgressDialog progressDialog;

    public ImageView searchIcon,backIcon;

    /**
     * True only when the caller passed the isBack extra, as the drawer menu does. It is read with
     * a default of false.
     */
    public boolean isBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");


        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        boolean isConnected=networkInfo != null && networkInfo.isConnectedOrConnecting();

        // When offline, the list, the requests and the search handler are not set up and only a
        // toast appears, but the back handling below still works.
        if(isConnected){

            // Without a stored nonce one is requested first. PricingNonceListener stores it and
            // then requests the price list.
            if(AppSession.nonce==null) {
                RequestQueue requestQueue=Volley.newRequestQueue(PricingActivity.this);
                progressDialog.show();

                String url="https://coop.example/api/get_nonce/?controller=user&method=register";

                Request request=new StringRequest(Request.Method.GET, url, new PricingNonceListener(this), new PricingNonceFailureListener(this));

                requestQueue.add(request);
            }

            priceRecyclerView=findViewById(R.id.priceRecyclerview);

            LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

            priceRecyclerView.setLayoutManager(manager);

            priceRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // With a stored nonce the price list request is queued right away.
            if(AppSession.nonce!=null) {
                RequestQueue requestQueue=Volley.newRequestQueue(PricingActivity.this);
                progressDialog.show();

                // The stored nonce is appended to the query string as it is.
                String url="https://coop.example/api/user/get_Pricelist/?nonce="+ AppSession.nonce;

                Request request=new StringRequest(Request.Method.GET, url, new PricingResponseListener(this), new PricingFailureListener(this));

                requestQueue.add(request);
            }

            searchIcon=findViewById(R.id.searchImg);

            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list goes through a static field instead of the intent, so
                    // SearchActivity sees whatever priceItems holds at the moment of the tap.
                    AppSession.priceItems=priceItems;
                    Intent intent=new Intent(PricingActivity.this, SearchActivity.class);
                    startActivity(intent);
                }
            });
        }
        else{
            Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
        // Read outside the connectivity check so that the back rule also works offline.
        isBack = getIntent().getBooleanExtra("isBack",false);
        backIcon=findViewById(R.id.icback);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Without the flag, a MainActivity is started before this screen finishes, so back leads
        // to the home screen.
        if(!isBack) {
            Intent intent = new Intent(PricingActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
