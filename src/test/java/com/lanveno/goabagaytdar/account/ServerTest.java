/*
 * Base class for tests that need the app's API. It starts ApiServer once per test class on a TLS
 * context built from a Conscrypt provider. Its helpers launch the home screen, move from one
 * started intent to the activity it names, poll a condition while pumping the paused main looper,
 * read a RecyclerView's shown rows, and search the server's request log. Subclasses chain home()
 * and next() to walk from screen to screen.
 */
package com.lanveno.goabagaytdar.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveno.goabagaytdar.Activity.MainActivity;
import com.lanveno.goabagaytdar.R;

import org.conscrypt.Conscrypt;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import apiserver.ApiServer;

/** Runs the API server replacement in-process, on Conscrypt's TLS (Robolectric's Conscrypt breaks the JDK's here). */
public abstract class ServerTest {

    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test of the subclass. Every request in the class goes to this one
        // server instance.
        ApiServer.start(SSLContext.getInstance("TLS", Conscrypt.newProvider()));
    }

    // Volley answers on the paused main looper; Picasso hands loads over after 200 ms of Robolectric's clock
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of wall time and advances Robolectric's clock by 10 ms. Real
        // network threads and callbacks posted to the looper both make progress until the
        // condition holds.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(10)) {
            // Fails the test once 20 s of wall time have passed, instead of letting it hang.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // fails if any API call's URL held the text, as the server's access log shows it
    static void assertNotInUrls(String text) {
        // Searches every logged request line; any line containing the text fails the assertion.
        assertTrue(text + " in a URL", ApiServer.requests.stream().noneMatch(r -> r.contains(text)));
    }

    MainActivity home() {
        // The intent comes from the package manager's launcher lookup, so next() also checks that
        // the launcher entry is MainActivity.
        return next(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), MainActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes, and so consumes, the intent most recently started by from. If nothing was started
        // the intent is null, and next() then throws a NullPointerException.
        return next(shadowOf(from).getNextStartedActivity(), type);
    }

    static <T extends Activity> T next(Intent intent, Class<T> type) {
        // Checks that the intent names the expected class before building it. setup() then takes
        // the activity through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // each shown row's name, Marathi name, weight and price
    static List<String> rows(RecyclerView list) {
        // Idling first lets pending adapter changes be laid out as child views.
        shadowOf(getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        // Only the children currently laid out are read, which may be fewer than the adapter's
        // items.
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            for (int id : new int[]{R.id.priceNameTxt, R.id.priceMarathiNameTxt, R.id.priceWeightTxt, R.id.priceValueTxt}) {
                row += " " + ((TextView) list.getChildAt(i).findViewById(id)).getText();
            }
            // Each field is added after a space, so trim() drops only the leading one. Four fields
            // a, b, c, d give "a b c d".
            rows.add(row.trim());
        }
        return rows;
    }
}
