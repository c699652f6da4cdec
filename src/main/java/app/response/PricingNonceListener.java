package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.PricingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppSession;

/**
 * Copies the nonce from an "ok" reply into the static AppSession.nonce.
 */
public class PricingNonceListener implements Response.Listener {
    public final PricingActivity activity;

    public PricingNonceListener(PricingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        JSONObject res = null;
        try {
            res = new JSONObject(response2);
            String status = res.getString("status");
            // On success the progress dialog is left open. Only the error branch dismisses it.
            if (status.matches("ok")) {
                AppSession.nonce = res.getString("nonce");
            } else {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                String error = res.getString("error");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse error leaves the nonce unchanged, keeps the dialog open, and shows no toast.
            e.printStackTrace();
        }
    }

}
