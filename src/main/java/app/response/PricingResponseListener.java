/*
 * Builds the pricing screen from the price list reply. After closing the progress dialog it parses
 * the JSON and turns each entry of "pricelist" into a PriceItem. It then installs a new
 * PriceAdapter over those items on the activity's recycler view. A status other than "ok" shows
 * the server's "error" text, and a JSON error is only printed.
 */
package app.response;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanveno.goabagaytdar.Activity.PricingActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.PriceAdapter;
import model.PriceItem;

public class PricingResponseListener implements Response.Listener {
    public final PricingActivity activity;

    public PricingResponseListener(PricingActivity activity) {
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
                // A fresh list replaces the old one before parsing. If a later entry throws,
                // priceItems is left partly filled and the recycler view keeps its previous
                // adapter.
                activity.priceItems = new ArrayList<>();

                JSONArray pricelist = jsonObject.getJSONArray("pricelist");
                for (int i = 0; i < pricelist.length(); i++) {
                    JSONObject priceObject = pricelist.getJSONObject(i);
                    // Every field is read with getString, so each of the seven keys must be
                    // present in every entry or the whole build stops in the catch.
                    String id = priceObject.getString("id");
                    String name = priceObject.getString("name");
                    String marathi_name = priceObject.getString("marathi_name");
                    String weight = priceObject.getString("weight");
                    String price = priceObject.getString("price");
                    String active_status = priceObject.getString("active_status");
                    String created_date = priceObject.getString("created_date");


                    PriceItem priceItem = new PriceItem(id, name, marathi_name, weight, price, active_status, created_date);
                    activity.priceItems.add(priceItem);
                }

                // The adapter is rebuilt rather than updated, so an empty "pricelist" array yields
                // an empty adapter and an empty list on screen.
                activity.priceAdapter = new PriceAdapter(activity, activity.priceItems);
                activity.priceRecyclerView.setAdapter(activity.priceAdapter);


            } else {
                Toast.makeText(activity, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
