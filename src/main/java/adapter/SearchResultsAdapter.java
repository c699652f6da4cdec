package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveno.goabagaytdar.R;

import java.util.List;

import model.PriceItem;

/**
 * Search's rows: the price list rows of the items that match, set through {@link #items}.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<PriceAdapter.PriceHolder> {

    public final Context context;

    public List<PriceItem> items;

    public SearchResultsAdapter(Context context, List<PriceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PriceAdapter.PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceAdapter.PriceHolder(LayoutInflater.from(context).inflate(R.layout.price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceAdapter.PriceHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
