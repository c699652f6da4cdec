/*
 * Filters the shared AppSession.priceItems list as the user types, using a case-insensitive
 * substring match on each item's name, and shows the matches in a vertical RecyclerView. Each
 * change in the text swaps a newly built filtered list into adapter.items. Emptying the field or
 * tapping cancel restores the full list and hides the cancel icon and the keyboard. The source
 * list is never changed; only the adapter's reference moves.
 */
package com.lanveno.goabagaytdar.Activity;

import android.app.Service;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanveno.goabagaytdar.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchResultsAdapter;

import session.AppSession;

import model.PriceItem;

public class SearchActivity extends BaseActivity {

    public RecyclerView resultsList;
    public ImageView cancelButton, backButton;
    public SearchResultsAdapter adapter;

    /**
     * Same list object as AppSession.priceItems, not a copy, so changes made to that list
     * elsewhere show up in searches.
     */
    public List<PriceItem> priceItems;
    public EditText searchEdt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        priceItems = AppSession.priceItems;

        cancelButton = findViewById(R.id.iv_cancel_search);
        resultsList = findViewById(R.id.rv_search_templates);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false);
        resultsList.setLayoutManager(layoutManager);


        searchEdt = findViewById(R.id.et_search);
        searchEdt.requestFocus();
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change that leaves the text empty, including deleting the last character,
                // resets through clearSearch rather than filtering by an empty string.
                if (charSequence.length() > 0) {
                    populateSearchedList(String.valueOf(charSequence));
                }
                else
                    clearSearch(SearchActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        adapter = new SearchResultsAdapter(this, priceItems);
        resultsList.setAdapter(adapter);

        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(view -> onBackPressed());
        cancelButton.setOnClickListener(view -> clearSearch(SearchActivity.this));

    }

    /**
     * Builds a fresh list from the full set each time rather than narrowing the previous result,
     * so deleting characters widens the match again; for example, "ric" matches both "Brown Rice"
     * and "Rice flour".
     */
    void populateSearchedList(String text) {
        cancelButton.setVisibility(View.VISIBLE);
        ArrayList<PriceItem> searchedList = new ArrayList<>();
        for (PriceItem t: priceItems) {
            if (t.name.toLowerCase().contains(text.toLowerCase())) {
                searchedList.add(t);
            }
        }
        adapter.items = searchedList;
        adapter.notifyDataSetChanged();
    }

    public static void clearSearch(SearchActivity searchActivity) {
        searchActivity.cancelButton.setVisibility(View.GONE);
        searchActivity.searchEdt.getText().clear();
        // Points the adapter back at the full, unfiltered list.
        searchActivity.adapter.items = searchActivity.priceItems;
        searchActivity.adapter.notifyDataSetChanged();

        InputMethodManager imm = (InputMethodManager) searchActivity.getSystemService(Service.INPUT_METHOD_SERVICE);

        // When no view has focus, a throwaway View stands in so that hideSoftInputFromWindow
        // always has a view to take a window token from.
        View view = searchActivity.getCurrentFocus();
        if (view == null) {
            view = new View(searchActivity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
