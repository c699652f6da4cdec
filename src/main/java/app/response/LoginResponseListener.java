/*
 * Handles the login reply. It closes the progress dialog and parses the body as JSON. On status
 * "ok" with a user object, it stores the user id in the private "LoginDetails" preferences and
 * moves on to the main or pricing screen. Any other status shows the server's "error" text, and a
 * JSON error is only printed.
 */
package app.response;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.LoginActivity;
import com.lanveno.goabagaytdar.Activity.MainActivity;
import com.lanveno.goabagaytdar.Activity.PricingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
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
            // matches treats "ok" as a whole-string pattern, so only exactly "ok" passes. The
            // contains check scans the raw text, so if "user" appears elsewhere, getJSONObject can
            // still throw and land in the catch.
            if (status.matches("ok") && res.contains("user")) {
                JSONObject userjson = jsonObject.getJSONObject("user");
                int UserID = userjson.getInt("id");
                SharedPreferences.Editor loginEditor = activity.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).edit();
                loginEditor.putInt("user_id", UserID);
                // commit writes synchronously, so the id is on disk before the next screen is
                // started.
                loginEditor.commit();

                Toast.makeText(activity, "Login Successfully!!!", Toast.LENGTH_SHORT).show();
                // isBack true returns to MainActivity. Otherwise PricingActivity opens with
                // isBack=false, and finishAffinity also closes the activities below this one in
                // the task.
                if (activity.isBack) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, PricingActivity.class).putExtra("isBack", false));
                    activity.finish();
                    activity.finishAffinity();
                }

            } else {
                Toast.makeText(activity, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
