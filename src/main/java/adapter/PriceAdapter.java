/*
 * Turns a list of PriceItem into RecyclerView rows. onCreateViewHolder inflates price_item into a
 * PriceHolder, which finds its four TextViews once. onBindViewHolder passes the item at a position
 * to PriceHolder.bind, which copies its name, Marathi name, weight and price strings unchanged.
 * The adapter keeps a reference to the list it was given rather than a copy, so the row count
 * always follows that list's current size.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveno.goabagaytdar.R;

import java.util.List;

import model.PriceItem;

/**
 * The price list's rows: name, Marathi name, weight and price of each item.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceHolder> {

    public final Context context;

    public List<PriceItem> items;

    public PriceAdapter(Context context, List<PriceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row its layout params, and attachToRoot false leaves
        // attaching the row to RecyclerView.
        return new PriceHolder(LayoutInflater.from(context).inflate(R.layout.price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /** One row of price_item. */
    public static class PriceHolder extends RecyclerView.ViewHolder {

        final TextView name, marathiName, weight, price;

        public PriceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.priceNameTxt);
            marathiName = itemView.findViewById(R.id.priceMarathiNameTxt);
            weight = itemView.findViewById(R.id.priceWeightTxt);
            price = itemView.findViewById(R.id.priceValueTxt);
        }

        void bind(PriceItem item) {
            name.setText(item.name);
            marathiName.setText(item.marathiName);
            weight.setText(item.weight);
            price.setText(item.price);
        }
    }
}
