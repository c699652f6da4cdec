/*
 * A login screen that checks input locally and then posts the mobile number and password to a
 * remote login endpoint with Volley. The login button hides the keyboard, confirms that a network
 * is active, and requires a ten-character mobile number and a non-empty password. It shows a short
 * toast for the first check that fails. Only when every check passes does fetchData show the
 * progress dialog and queue the request. The outcome goes to LoginResponseListener or
 * LoginFailureListener, each built with this activity. The register text opens RegisterActivity,
 * and the back icon calls onBackPressed.
 */
package com.lanveno.goabagaytdar.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import app.response.LoginFailureListener;
import app.response.LoginResponseListener;

import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    public EditText userNameEdit,passwordEdit;
    public Button loginButton;
    public TextView registerText;
    /**
     * Created once in onCreate and shown by fetchData; the listeners receive the activity and can
     * reach this public field.
     */
    public ProgressDialog progressDialog;

    public ImageView backButton;

    /**
     * Taken from the isBack extra, and false when the extra is missing.
     */
    public boolean isBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        isBack = getIntent().getBooleanExtra("isBack",false);

        userNameEdit = findViewById(R.id.loginUserNameEdt);
        passwordEdit = findViewById(R.id.loginPassEdt);
        loginButton = findViewById(R.id.loginBtn);
        registerText = findViewById(R.id.loginRegisterTxt);

        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please wait...");

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is dismissed before any check, so it closes whether or not the
                // login goes ahead.
                inputMethodManager.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);

                ConnectivityManager cm =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when no network is active, hence the null test
                // before the state is read. A network that is still connecting counts as connected
                // here.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();

                if (isConnected){

                    // Only the length of the text is tested. An entry of 9 or 11 characters gets
                    // the mobile number toast, while exactly 10 moves on to the password check.
                    if (userNameEdit.getText().toString().length() == 10){
                        if (!passwordEdit.getText().toString().matches(""))
                            fetchData(LoginActivity.this,userNameEdit.getText().toString(),passwordEdit.getText().toString());
                        else
                            Toast.makeText(LoginActivity.this,"Please enter Password.", Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(LoginActivity.this,"Please enter 10 digit Mobile Number.", Toast.LENGTH_SHORT).show();

                }else
                    Toast.makeText(LoginActivity.this,"Please check your internet connection.", Toast.LENGTH_SHORT).show();

            }
        });

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        backButton = findViewById(R.id.icback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }

    /**
     * Creates a new request queue on every call, shows the progress dialog, and builds a POST
     * request. The request URL carries the URL-encoded mobile number as the mobile_no query
     * parameter. From then on the listeners handle the result; this method does not wait for it.
     */
    private void fetchData(LoginActivity activity,String mobileNumber,String password){

        RequestQueue queue = Volley.newRequestQueue(activity);

        progressDialog.show();

        // A POST: the password goes in its form body, not in the URL
        StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://farmcoop.example/api/user/login_with_mobile_custom/?mobile_no=" + Uri.encode(mobileNumber),
                new LoginResponseListener(activity),
                new LoginFailureListener(activity)) {
            @Override
            protected Map<String, String> getParams() {
                // singletonMap gives a one-entry map that cannot be changed, which Volley encodes
                // as the form body.
                return Collections.singletonMap("password", password);
            }
        };

        // Nothing is sent until the request is added. Volley then runs it off the main thread and
        // delivers the result to the listeners on the main thread.
        queue.add(loginRequest);
    }
}
