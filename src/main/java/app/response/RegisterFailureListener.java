/*
 * Handles a failed registration request: it dismisses the registration screen's progress dialog
 * when shown and shows a short "Something Went wrong" toast for any error.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveno.goabagaytdar.Activity.RegisterActivity;

public class RegisterFailureListener implements Response.ErrorListener {
    public final RegisterActivity activity;

    public RegisterFailureListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_SHORT).show();
    }
}
