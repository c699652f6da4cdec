/*
 * Shows the logged-in member's profile fields, fetched from the server when a network is
 * available. The request needs the user id stored in the "LoginDetails" preferences and the nonce
 * kept in AppSession. When no nonce is stored, a nonce request is sent first, and its listener is
 * given this activity. loadUserInfo sends the request and fills the seven text views from the JSON
 * reply, and refreshUserInfo is a static way to call that same method.
 */
package com.lanveno.goabagaytdar.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanveno.goabagaytdar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.response.ProfileFailureListener;
import app.response.ProfileNonceListener;

import session.AppSession;

public class ProfileActivity extends AppCompatActivity {

    /**
     * One text view per profile field. Each is set only when a reply has the status "ok".
     */
    public TextView memberNoText,firstNameText,middleNameText,lastNameText,mobileNoText,addressText,talukaText;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        memberNoText=findViewById(R.id.profileMemberNoTxt);
        firstNameText=findViewById(R.id.profileFirstNameTxt);
        middleNameText=findViewById(R.id.profileMiddleNameTxt);
        lastNameText=findViewById(R.id.profileLastNameTxt);
        mobileNoText=findViewById(R.id.profileMobileNoTxt);
        addressText=findViewById(R.id.profileAddressTxt);
        talukaText=findViewById(R.id.profileTalukaTxt);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        boolean isConnected=networkInfo != null && networkInfo.isConnectedOrConnecting();

        // When offline, no request is made and the fields keep the values from the layout.
        if(isConnected){

            // Without a stored nonce one is requested first, and ProfileNonceListener loads the
            // user info once it arrives. With one, loadUserInfo runs right away.
            if(AppSession.nonce==null) {
                RequestQueue requestQueue=Volley.newRequestQueue(ProfileActivity.this);
                progressDialog.show();

                String url="https://coop.example/api/get_nonce/?controller=user&method=register";

                Request request=new StringRequest(Request.Method.GET, url, new ProfileNonceListener(this), new ProfileFailureListener(this));

                requestQueue.add(request);
            }
            else {
                loadUserInfo();
            }
        }
        else{
            Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new request queue on every call and shows the progress dialog, which both the
     * success and error callbacks dismiss. It expects AppSession.nonce to be set; if the nonce is
     * null, string concatenation puts the text "null" into the query.
     */
    public final void loadUserInfo(){
        RequestQueue requestQueue=Volley.newRequestQueue(ProfileActivity.this);
        progressDialog.show();

        SharedPreferences loginPrefs=getSharedPreferences("LoginDetails",MODE_PRIVATE);

        int userId=loginPrefs.getInt("user_id",0);

        // The user id is 0 when nothing is stored.
        String url="https://coop.example/api/user/get_userinfo/?user_id="+userId+"&nonce="+AppSession.nonce;

        // Volley runs this listener on the main thread, so it can update the text views directly.
        Request request=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String status=jsonObject.getString("status");
                    // matches treats "ok" as a regular expression over the whole string, so only
                    // exactly "ok" passes. For example, "OK" or "ok " goes to the error branch.
                    if(status.matches("ok")){

                        // All seven values are read before any view is set. So if the reply is
                        // missing any key, JSONException is thrown and every field stays unchanged
                        // instead of being half filled.
                        String memberNo=jsonObject.getString("member_no");
                        String firstName=jsonObject.getString("firstname");
                        String middleName=jsonObject.getString("middle_name");
                        String lastName=jsonObject.getString("lastname");
                        String mobileNo=jsonObject.getString("mobile_no");
                        String address=jsonObject.getString("address");
                        String taluka=jsonObject.getString("taluka");

                        memberNoText.setText(memberNo);
                        firstNameText.setText(firstName);
                        middleNameText.setText(middleName);
                        lastNameText.setText(lastName);
                        mobileNoText.setText(mobileNo);
                        addressText.setText(address);
                        talukaText.setText(taluka);
                    }
                    else{
                        // A failed status with no "error" key also throws JSONException, so no
                        // toast appears and only the stack trace is printed.
                        String error=jsonObject.getString("error");
                        Toast.makeText(ProfileActivity.this, error+"", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors show a generic toast, and the fields are left as they
                // were.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Toast.makeText(ProfileActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(request);
    }

    /**
     * Static wrapper that sends a fresh request for the given activity. A null activity throws
     * NullPointerException.
     */
    public static void refreshUserInfo(ProfileActivity activity) {
        activity.loadUserInfo();
    }
}
