/*
 * Collects sign-up details and checks them in a fixed order when the register button is tapped,
 * then starts a two-step request. registerNonce fetches a nonce with a GET, and registerUser posts
 * the fields with AppSession.nonce in the query. The membership spinner shows the member number
 * field only for Member. Validation stops at the first failure with a toast naming the field, and
 * no request is sent unless every check passes. Both request methods show the shared
 * progressDialog before queuing work with Volley.
 */
package com.lanveno.goabagaytdar.Activity;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import app.response.RegisterNonceListener;
import app.response.RegisterFailureListener;
import app.response.RegisterResponseListener;
import app.response.RegisterFailureHandler;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import session.AppSession;

import com.android.volley.toolbox.Volley;

public class RegisterActivity extends BaseActivity {

    /**
     * Index 0 is a prompt, not a taluka; the click handler treats position 0 as nothing chosen, so
     * real entries start at 1.
     */
    public String[] talukaOptions = {"Select your taluka","Bardez", "Bicholim", "Canacona", "Mormugao", "Pernem", "Sattari", "Tiswadi", "Ponda", "Salcette", "Sanguem", "Quepem", "Dharbandora"};
    /**
     * Positions drive the selection switch below: 1 Customer, 2 Member, 3 Non-Member; 0 is the
     * prompt and is rejected on submit.
     */
    public String[] membershipOptions = {"Select your Membership","Customer", "Member", "Non-Member"};
    public ImageView backButton;
    public EditText emailEdt, passwordEdt, firstNameEdt, lastNameEdt, mobileNumberEdt, addressEdt, middleNameEdt, memberNumberEdt;
    public Button registerButton;
    public Spinner talukaSpinner, memberSpinner;
    /**
     * Shared by registerNonce and the static registerUser, which reaches it through the activity
     * reference it is given.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backButton = findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        emailEdt = findViewById(R.id.registerEmailEdt);
        passwordEdt = findViewById(R.id.registerPasswordEdt);
        firstNameEdt = findViewById(R.id.registerFirstNameEdt);
        middleNameEdt = findViewById(R.id.registerMiddleNameEdt);
        lastNameEdt = findViewById(R.id.registerlastNameEdt);
        mobileNumberEdt = findViewById(R.id.registerMobileNumberEdt);
        addressEdt = findViewById(R.id.registerAddressEdt);
        talukaSpinner = findViewById(R.id.talukaSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukaOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        talukaSpinner.setAdapter(adapter);

        memberSpinner = findViewById(R.id.memberSpinner);
        ArrayAdapter<String> memberadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, membershipOptions);
        memberadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberSpinner.setAdapter(memberadapter);
        // The listener reads memberNumberEdt, which is assigned a few lines below; this works
        // because Spinner reports selections after layout, not inside setOnItemSelectedListener.
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    // The prompt leaves the member number field as it is.
                    case 0:

                        break;

                    // Customer and Non-Member need no member number, so the field is hidden; its
                    // text is still read and sent on submit.
                    case 1:
                    case 3:
                        memberNumberEdt.setVisibility(View.GONE);
                        break;

                    case 2:
                        // Only Member shows the field, but its content is never checked, so an
                        // empty member number can still be sent.
                        memberNumberEdt.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        memberNumberEdt = findViewById(R.id.registerMemberNumberEdt);

        registerButton = findViewById(R.id.registerBtn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isInternetPresent = false;
                // getActiveNetworkInfo returns null when there is no default network; a network
                // that is still connecting also counts as present here.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isInternetPresent = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

                if (isInternetPresent) {
                    // From here the checks run in form order, and the first one that fails shows
                    // its toast and ends the click without sending anything.
                    if (memberSpinner.getSelectedItemPosition() != 0) {
                        String emailInput = emailEdt.getText().toString();
                        if (emailInput == null || Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(emailInput).matches())
                        {

                            // matches("") is true only for an empty string, so any non-empty text,
                            // even a single space, is accepted as a password.
                            if (!passwordEdt.getText().toString().matches("")) {
                                if (!firstNameEdt.getText().toString().matches("")) {
                                    if (!lastNameEdt.getText().toString().matches("")) {
                                        // Exactly 10 characters are required, judged by length
                                        // alone: 9 or 11 characters are rejected, and nothing
                                        // checks that they are digits.
                                        if (mobileNumberEdt.getText().toString().length() == 10) {
                                            if (!addressEdt.getText().toString().matches("")) {
                                                if (talukaSpinner.getSelectedItemPosition() != 0) {
                                                    // Middle name and member number are read without
                                                    // checks, so either may be empty; the spinner's
                                                    // text, not its position, is what gets sent.
                                                    String memberShip = memberSpinner.getSelectedItem().toString();
                                                    String email = emailEdt.getText().toString();
                                                    String password = passwordEdt.getText().toString();
                                                    String firstname = firstNameEdt.getText().toString();
                                                    String middlename = middleNameEdt.getText().toString();
                                                    String lastname = lastNameEdt.getText().toString();
                                                    String mobileno = mobileNumberEdt.getText().toString();
                                                    String address = addressEdt.getText().toString();
                                                    String taluka = talukaSpinner.getSelectedItem().toString();
                                                    String memberNumber = memberNumberEdt.getText().toString();
                                                    // Passes the activity itself so that registerUser,
                                                    // which is static, can reach progressDialog through
                                                    // this reference.
                                                    registerNonce(RegisterActivity.this, memberShip, email, password, firstname, middlename, lastname, mobileno, address, taluka, memberNumber);
                                                } else {
                                                    Toast.makeText(RegisterActivity.this, "Please Select your Taluka.", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(RegisterActivity.this, "Please enter Address.", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(RegisterActivity.this, "Please enter 10 digit Mobile Number.", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(RegisterActivity.this, "Please enter Last Name.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(RegisterActivity.this, "Please enter First Name.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(RegisterActivity.this, "Please enter Password.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(RegisterActivity.this, "Please enter right E-mail Address..", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "Please enter Membership.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    // Requests a nonce for the user registration
    void registerNonce(RegisterActivity registerActivity, String userType, String email, String password, String firstName, String middleName, String lastName, String mobileNumber, String address, String taluka, String memberNumber) {
        // The dialog is shown before the request is queued; nothing in this method dismisses it.
        progressDialog.show();
        // Each call creates a new Volley queue. The nonce listener is given every form value,
        // since this method keeps none of them.
        Volley.newRequestQueue(registerActivity).add(new StringRequest(Request.Method.GET, "https://portal.example/api/get_nonce/?controller=user&method=register", new RegisterNonceListener(registerActivity, userType,  email, password, firstName, middleName, lastName, mobileNumber, address, taluka, memberNumber), new RegisterFailureListener(registerActivity)));
    }

    /**
     * Reads AppSession.nonce, which nothing here fetches, so that value must already be stored
     * before this is called. It shows the shared dialog again on its own.
     */
    public static void registerUser(RegisterActivity registerActivity, String userType, String email, String password, String firstName, String middleName, String lastName, String mobileNumber, String address, String taluka, String memberNumber) {
        registerActivity.progressDialog.show();
        // Each user value goes through Uri.encode so that spaces, & and = cannot break the query;
        // for example, the address "12 A&B Road" becomes "12%20A%26B%20Road". The nonce is
        // appended as is, and the mobile number is sent both as username and as mobile_no.
        Volley.newRequestQueue(registerActivity).add(new StringRequest(Request.Method.POST, "https://portal.example/api/user/register/?username=" + Uri.encode(mobileNumber) + "&email=" + Uri.encode(email) + "&nonce=" + AppSession.nonce + "&first_name=" + Uri.encode(firstName) + "&middle_name="+Uri.encode(middleName)+"&last_name=" + Uri.encode(lastName) + "&mobile_no=" + Uri.encode(mobileNumber) + "&address=" + Uri.encode(address) + "&taluka=" + Uri.encode(taluka) + "&member_no=" + Uri.encode(memberNumber)+"&user_type="+Uri.encode(userType), new RegisterResponseListener(registerActivity), new RegisterFailureHandler(registerActivity)) {
            // sent as a POST whose form body holds the password, which stays out of the URL
            @Override
            protected Map<String, String> getParams() {
                return Collections.singletonMap("password", password);
            }
        });
    }


}
