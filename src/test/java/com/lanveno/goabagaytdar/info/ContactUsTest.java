/*
 * Tests the contact screen. Each phone line must start a dial intent with its tel: data, the email
 * line a send intent and the website line a view intent. onMapReady is handed a GoogleMap backed
 * by recording proxies, so its minimum zoom, marker and camera move can be read back without Play
 * services.
 */
package com.lanveno.goabagaytdar.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanveno.goabagaytdar.Activity.ContactUsActivity;
import com.lanveno.goabagaytdar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void eachLineStartsItsIntent() {
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);
        // phones[i] is paired with numbers[i], so reordering either array breaks the check.
        int[] phones = {R.id.conatctPhoneText1, R.id.conatctPhone2Text1, R.id.conatctPhone2Text2};
        String[] numbers = {"tel:5550100", "tel:5550101", "tel:5550102"};
        for (int i = 0; i < phones.length; i++) {
            activity.findViewById(phones[i]).performClick();
            // Each click's intent is consumed here, so the next call sees only the following
            // click.
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(numbers[i], dial.getDataString());
        }
        activity.findViewById(R.id.contactEmailTxt).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:contact@farmcoop.example", mail.getDataString());

        activity.findViewById(R.id.conatctWebsiteTxt).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://farmcoop.example", site.getDataString());
    }

    @Test
    public void readyMapGetsMarkerAndCameraAtTheOffice() {
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);
        // The maps library's own delegates, as Play services would hand them in; each call is recorded.
        Map<String, Object> calls = new HashMap<>();
        // Installs the camera-update factory delegate. The proxy wraps its first argument, so a
        // CameraUpdate made from a LatLng carries that LatLng and can be unwrapped below.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(args[0])));
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    // Only the first argument is kept, keyed by method name. A second call to the
                    // same method replaces the first, and every call returns null.
                    calls.put(method.getName(), args[0]);
                    return null;
                });

        activity.onMapReady(new GoogleMap(delegate));

        LatLng office = new LatLng(15.400751, 74.012841);
        assertNotNull(activity.map);
        // Delta 0 requires exactly 16.
        assertEquals(16.0F, (Float) calls.get("setMinZoomPreference"), 0);
        assertEquals(office, ((MarkerOptions) calls.get("addMarker")).getPosition());
        // moveCamera received the wrapped update, and unwrapping it must give the office position.
        assertEquals(office, ObjectWrapper.unwrap((ObjectWrapper<?>) calls.get("moveCamera")));
    }
}
