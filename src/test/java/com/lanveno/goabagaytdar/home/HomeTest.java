/*
 * Robolectric tests of the home screen. They cover the header links, which change with the stored
 * user id, and the three image sliders with their auto-advance. They also cover every drawer entry
 * and the screen it starts, the exit dialog on back, and a navigation view built from a test menu
 * of each item kind. launch() starts MainActivity from the launcher intent and idles. items() and
 * item() find menu item views by title, and settle() drives the drawer's slide to its end.
 */
package com.lanveno.goabagaytdar.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.appeaser.sublimenavigationviewlibrary.*;
import com.lanveno.goabagaytdar.Activity.*;
import com.lanveno.goabagaytdar.Activity.AboutUs.*;
import com.lanveno.goabagaytdar.Activity.Branches.*;
import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import menu.BaseMenuItemView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * This is the application context, so preferences written through it are the ones MainActivity
     * reads on its next launch.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs the work the activity posted while starting, before the test reads its views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // No draw pass runs here, so the drawer's slide is driven as a frame's draw would do it.
    private static void settle(MainActivity home) {
        // 50 rounds of 20 ms make one second of clock. Each computeScroll() call advances the
        // drawer's scroller one step.
        for (int i = 0; i < 50; i++) {
            home.drawerLayout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String next(Activity activity) {
        // Consumes the next started intent and returns the class it names. It throws a
        // NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<BaseMenuItemView> items(SublimeNavigationView view) {
        List<BaseMenuItemView> items = new ArrayList<>();
        // Menu item views are children of the navigation view's first child. Children of other
        // types are skipped by the instanceof check.
        ViewGroup list = (ViewGroup) view.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof BaseMenuItemView) items.add((BaseMenuItemView) list.getChildAt(i));
        }
        return items;
    }

    private static BaseMenuItemView item(MainActivity activity, String title) {
        for (BaseMenuItemView item : items(activity.navigationView)) {
            // Needs an exact text match; the first matching item wins.
            if (item.textView.getText().toString().equals(title)) return item;
        }
        // The title is the failure message when no item carries it.
        throw new AssertionError(title);
    }

    @Test
    public void headerFollowsTheStoredUser() {
        MainActivity home = launch();
        assertEquals("Log in", text(home.headerView, R.id.firstTxt));
        assertEquals("Register", text(home.headerView, R.id.secondTxt));
        home.loginIcon.performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login started from the header must carry isBack=true.
        assertTrue(login.getBooleanExtra("isBack", false));
        home.registerIcon.performClick();
        assertEquals(RegisterActivity.class.getName(), next(home));

        // commit() writes synchronously, so the relaunch that follows already sees user 7 and
        // shows the logged-in links.
        context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).edit().putInt("user_id", 7).commit();
        home = launch();
        assertEquals("Log out", text(home.headerView, R.id.firstTxt));
        assertEquals("Profile", text(home.headerView, R.id.secondTxt));
        home.registerIcon.performClick();
        assertEquals(ProfileActivity.class.getName(), next(home));
        home.loginIcon.performClick();
        // Expecting 0 rather than the default -1 shows that log out stores 0 rather than removing
        // the key.
        assertEquals(0, context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getInt("user_id", -1));
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        // The restart intent that log out sent is built as a fresh MainActivity. It must read the
        // cleared user and show Log in again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Log in", text(again.headerView, R.id.firstTxt));
    }

    @Test
    public void slidersHoldTheirSlidesAndAdvanceByThemselves() {
        MainActivity home = launch();
        SliderView banner = home.findViewById(R.id.imageSlider), products = home.findViewById(R.id.productSlider),
                store = home.findViewById(R.id.storeSlider);
        // Slide counts per slider: 3 banner, 12 product and 17 store slides.
        assertEquals(3, banner.getSliderAdapter().getCount());
        assertEquals(12, products.getSliderAdapter().getCount());
        assertEquals(17, store.getSliderAdapter().getCount());
        assertEquals("Supari", text(store, R.id.slide_label));

        // Three seconds of clock move every slider from page 0 to page 1 without any touch.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentPagePosition());
        assertEquals(1, products.getCurrentPagePosition());
        assertEquals("Cahsew Nuts", text(store, R.id.slide_label));
    }

    @Test
    public void drawerOpensEveryScreenAndGroupsExpandAndCollapse() {
        MainActivity home = launch();
        View organisation = item(home, "Organisation");
        // Organisation is hidden until About us expands its group; a second click collapses it
        // again.
        assertEquals(View.GONE, organisation.getVisibility());
        item(home, "About us").performClick();
        assertEquals(View.VISIBLE, organisation.getVisibility());
        item(home, "About us").performClick();
        assertEquals(View.GONE, organisation.getVisibility());
        // Index 1 is the second message logged under MainActivity.TAG, which is the collapse.
        assertEquals("Group collapsed", ShadowLog.getLogsForTag(MainActivity.TAG).get(1).msg);
        // About us is re-expanded and Branches expanded, so every child entry used by the loop is
        // visible.
        item(home, "About us").performClick();
        item(home, "Branches").performClick();
        assertEquals(View.VISIBLE, item(home, "Market Yard").getVisibility());

        // the first eight are the info screens: opened with the intent the drawer sent, closed by their back icon
        String[] titles = {"Organisation", "Administration", "Achievements", "Goal and Mission", "Market Yard",
                "Bagayatdar branches", "Agro activities", "Bagayatdar Bazar", "Pricing", "Gallery", "Contact us", "Home"};
        Class<?>[] screens = {OrganisationActivity.class, AdministrationActivity.class, AchivementActivity.class,
                GoalandMissionActivity.class, MarketYardActivity.class, BagayatBazarBranchActivity.class,
                AgroActivitiesActivity.class, BagayatBazarActivity.class, PricingActivity.class, GalleryActivity.class,
                ContactUsActivity.class, null};
        // Each round opens the drawer with the menu button, clicks one title and checks the drawer
        // closed. It then checks that the named screen was started; Home maps to null and must
        // start nothing.
        for (int i = 0; i < titles.length; i++) {
            home.menuButton.performClick();
            settle(home);
            assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
            item(home, titles[i]).performClick();
            settle(home);
            assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
            Intent started = shadowOf(home).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(started);
            } else {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
            // Pricing is the only entry checked for the isBack=true extra.
            if (screens[i] == PricingActivity.class) assertTrue(started.getBooleanExtra("isBack", false));
            // The first eight entries are built from the intent the drawer sent. Their back icon
            // must finish them.
            if (i < 8) {
                Activity info = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
                info.findViewById(R.id.icback).performClick();
                assertTrue(titles[i], info.isFinishing());
            }
        }

        // With no active network, Gallery must show the connection toast and start nothing. The
        // item is clicked directly, without opening the drawer.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        item(home, "Gallery").performClick();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity home = launch();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // Back alone only shows the dialog; the activity keeps running until the positive button
        // is pressed.
        assertFalse(home.isFinishing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the button's click handling before isFinishing() is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void navigationViewMakesAnItemViewForEachKindOfItem() {
        MainActivity home = launch();
        // A separate navigation view inflated from the nav_header layout and the snv_item_kinds
        // menu, which yields one item of each view kind.
        SublimeNavigationView view = new SublimeNavigationView(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snvHeaderLayout, "@layout/nav_header")
                .addAttribute(R.attr.snvMenu, "@menu/snv_item_kinds").build());
        List<String> events = new ArrayList<>();
        // Records every event as "KIND id", so the final check sees the order and that nothing
        // extra fired.
        view.setNavigationMenuEventListener((event, item) -> events.add(event + " " + item.getItemId()));
        List<BaseMenuItemView> items = items(view);
        assertEquals(4, items.size());
        assertTrue(items.get(0) instanceof SublimeTextItemView);

        SublimeTextWithBadgeItemView badge = (SublimeTextWithBadgeItemView) items.get(1);
        assertEquals("3", badge.badgeView.getText().toString());
        assertEquals(View.GONE, badge.progressBar.getVisibility());
        SublimeTextWithBadgeItemView progress = (SublimeTextWithBadgeItemView) items.get(2);
        // The second badge item shows its progress bar and hides its badge, the reverse of the
        // first.
        assertEquals(View.VISIBLE, progress.progressBar.getVisibility());
        assertEquals(View.GONE, progress.badgeView.getVisibility());

        SublimeSwitchItemView toggle = (SublimeSwitchItemView) items.get(3);
        // The label's colour is read before checking, so the test shows that checking changes it.
        int unchecked = toggle.textView.getCurrentTextColor();
        toggle.performClick();
        assertTrue(toggle.switchView.isChecked());
        assertFalse(unchecked == toggle.textView.getCurrentTextColor());
        toggle.performClick();
        assertFalse(toggle.switchView.isChecked());
        items.get(1).performClick();
        // Two toggles give CHECKED, then UNCHECKED, on the switch item, and the badge click gives
        // CLICKED.
        assertEquals(List.of("CHECKED " + R.id.snv_switch, "UNCHECKED " + R.id.snv_switch, "CLICKED " + R.id.snv_badge), events);
    }
}
