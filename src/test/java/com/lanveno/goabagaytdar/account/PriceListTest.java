/*
 * Robolectric tests of the price list, run against the in-process server that ServerTest starts.
 * pricing() opens the home screen's drawer, clicks its Pricing entry and waits for the list to
 * load. Each test then checks one of three things: the rows shown, the search screen that reuses
 * the same items, or the offline path. Rows are compared as the strings rows() builds from each
 * shown item's four text fields, so ALL fixes both the content and the order.
 */
package com.lanveno.goabagaytdar.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.lanveno.goabagaytdar.Activity.MainActivity;
import com.lanveno.goabagaytdar.Activity.PricingActivity;
import com.lanveno.goabagaytdar.Activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class PriceListTest extends ServerTest {

    /**
     * Expected rows in the order the server sends them, each joined the way rows() joins them. The
     * search test picks entries 0 and 2 from here, because "to" occurs in those two names in some
     * case and in no other name.
     */
    static final List<String> ALL = List.of("Tomato टोमॅटो 1 kg 40", "Onion कांदा 1 kg 35", "Potato बटाटा 1 kg 30",
            "Green Chilli हिरवी मिरची 250 g 20", "Cashew काजू 500 g 450");

    // the drawer's Pricing, once loaded when online
    PricingActivity pricing() throws Exception {
        MainActivity home = home();
        // One second of Robolectric clock after opening the drawer lets its item views exist
        // before they are searched for the "Pricing" text.
        home.menuButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> found = new ArrayList<>();
        home.navigationView.findViewsWithText(found, "Pricing", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        PricingActivity pricing = next(home, PricingActivity.class);
        // The wait runs only when searchIcon was bound. await then fails after 20 s if the adapter
        // never appears.
        if (pricing.searchIcon != null) await(() -> pricing.priceAdapter != null);
        return pricing;
    }

    @Test
    public void pricingWithoutANonceFetchesOneShowsTheServersListAndSearchGetsIt() throws Exception {
        // With no nonce the screen has to obtain one first. The URL check below confirms no
        // request went out with the literal "nonce=null".
        AppSession.nonce = null;
        PricingActivity pricing = pricing();
        assertEquals(ALL, rows(pricing.priceRecyclerView));
        assertNotInUrls("nonce=null");
        pricing.searchIcon.performClick();
        SearchActivity search = next(pricing, SearchActivity.class);
        // assertSame checks identity, so the search screen must hold the very list the price
        // screen loaded and stored in AppSession.
        assertSame(pricing.priceItems, AppSession.priceItems);
        assertEquals(ALL, rows(search.resultsList));
    }

    @Test
    public void searchFiltersByNameInAnyCaseAndCancelRestores() throws Exception {
        PricingActivity pricing = pricing();
        pricing.searchIcon.performClick();
        SearchActivity search = next(pricing, SearchActivity.class);
        // Upper-case "TO" keeps exactly Tomato and Potato, which shows the match ignores case.
        search.searchEdt.setText("TO");
        assertEquals(List.of(ALL.get(0), ALL.get(2)), rows(search.resultsList));
        assertEquals(View.VISIBLE, search.cancelButton.getVisibility());
        search.cancelButton.performClick();
        assertEquals("", search.searchEdt.getText().toString());
        assertEquals(ALL, rows(search.resultsList));
        assertEquals(View.GONE, search.cancelButton.getVisibility());
    }

    @Test
    public void offlinePricingShowsOnlyTheConnectionToast() throws Exception {
        // A null active network makes the app's connectivity check see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PricingActivity pricing = pricing();
        // Sleeping in real time and then idling gives any stray background work time to post its
        // results. Any extra toast or a loaded adapter would then fail the checks that follow.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(pricing.priceAdapter);
    }
}
