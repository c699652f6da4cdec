/*
 * Handles a failed login request: it closes the activity's progress dialog if it is still showing,
 * then shows a long "Something Went wrong" toast whatever the kind of error.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveno.goabagaytdar.Activity.LoginActivity;

public class LoginFailureListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_LONG).show();
    }
}
