/*
 * Handles the nonce reply for the profile screen. On status "ok" it stores the nonce in the static
 * AppSession.nonce and calls ProfileActivity.refreshUserInfo, leaving the progress dialog open.
 * Otherwise it closes the dialog and shows the server's "error" text.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.ProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppSession;

public class ProfileNonceListener implements Response.Listener {
    public final ProfileActivity activity;

    public ProfileNonceListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            if (status.matches("ok")) {
                AppSession.nonce = jsonObject.getString("nonce");

                // Runs only after AppSession.nonce has been set. The dialog is not dismissed on
                // this path.
                ProfileActivity.refreshUserInfo(activity);

            } else {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key closes the dialog.
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
