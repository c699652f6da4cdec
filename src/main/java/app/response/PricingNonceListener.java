package app.response;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanveno.goabagaytdar.Activity.PricingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppSession;

/**
 * Copies the nonce from an "ok" reply into the static AppSession.nonce and requests the price list
 * with it.
 */
public class PricingNonceListener implements Response.Listener {
    public final PricingActivity activity;

    public PricingNonceListener(PricingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(res);
            String status = jsonObject.getString("status");
            // On success the progress dialog is left open for the price list request.
            if (status.matches("ok")) {
                AppSession.nonce = jsonObject.getString("nonce");
                Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, "https://coop.example/api/user/get_Pricelist/?nonce=" + AppSession.nonce, new PricingResponseListener(activity), new PricingFailureListener(activity)));
            } else {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                String error = jsonObject.getString("error");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse error leaves the nonce unchanged and closes the dialog.
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

}
