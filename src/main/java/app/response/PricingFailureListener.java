/*
 * Handles a failed price list request: it closes the pricing screen's progress dialog if it is
 * showing and shows a short "Something Went wrong" toast for any error.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveno.goabagaytdar.Activity.PricingActivity;

public class PricingFailureListener implements Response.ErrorListener {
    public final PricingActivity activity;

    public PricingFailureListener(PricingActivity activity) {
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
