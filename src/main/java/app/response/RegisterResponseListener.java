/*
 * Handles the registration reply. It closes the progress dialog. On status "ok" it shows a success
 * toast and finishes the activity; otherwise it logs and toasts the server's "error" text. Bad
 * JSON or a missing key is only printed.
 */
package app.response;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener implements Response.Listener {
    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            if (status.matches("ok")) {
                Toast.makeText(activity, "Register Successfully!!!", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                // getString("error") throws when the key is absent, so in that case neither the
                // log nor the toast runs and the exception is printed.
                Log.e("onResponse: ", "" + jsonObject.getString("error"));
                Toast.makeText(activity, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
