/*
 * Adds nothing to PriceAdapter: search rows look and bind exactly like price list rows, only over
 * the matching items.
 */
package adapter;

import android.content.Context;

import java.util.List;

import model.PriceItem;

/**
 * Search's rows: the price list rows of the items that match, set through {@link #items}.
 */
public class SearchResultsAdapter extends PriceAdapter {

    public SearchResultsAdapter(Context context, List<PriceItem> items) {
        super(context, items);
    }
}
