/*
 * A Volley listener for the first of two registration requests. It holds the ten form values until
 * the nonce reply arrives, then starts the second request through RegisterActivity.registerUser.
 * The response object is cast to String, so it must come from a request that delivers the raw body
 * text.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppSession;

/**
 * Stores the nonce from an "ok" reply in AppSession.nonce and registers the user with the fields
 * it was given. Any other reply closes the dialog and shows the server's error.
 */
public class RegisterNonceListener implements Response.Listener {
    public final RegisterActivity activity;
    final String userType, email, password, firstName, middleName, lastName, mobileNumber, address, taluka, memberNumber;

    public RegisterNonceListener(RegisterActivity activity, String userType, String email, String password, String firstName, String middleName, String lastName, String mobileNumber, String address, String taluka, String memberNumber) {
        this.activity = activity;
        this.userType = userType;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.address = address;
        this.taluka = taluka;
        this.memberNumber = memberNumber;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            // matches applies a regular expression to the whole string, so only a status of
            // exactly "ok" passes; "OK" or "ok " take the error branch.
            if (status.matches("ok")) {
                // The nonce is stored in the session before registerUser is called, so it is
                // already in place when that call runs.
                AppSession.nonce = jsonObject.getString("nonce");

                RegisterActivity.registerUser(activity, userType, email, password, firstName, middleName, lastName, mobileNumber, address, taluka, memberNumber);

            } else {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that isn't JSON, or that lacks status, nonce or error, ends here with a
            // printed stack trace and nothing else.
            e.printStackTrace();
        }
    }
}
