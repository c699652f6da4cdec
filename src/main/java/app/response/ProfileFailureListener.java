/*
 * Handles a failed profile request: it closes the profile screen's progress dialog if it is
 * showing and shows a short "Something Went wrong" toast for any error.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveno.goabagaytdar.Activity.ProfileActivity;

public class ProfileFailureListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileFailureListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_SHORT).show();

    }
}
