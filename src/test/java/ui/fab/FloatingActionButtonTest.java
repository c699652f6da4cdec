/*
 * Tests the button's compat-padding sizing, its elevation per state, and hide/show with a
 * VisibilityCallback. attach() puts one button with fixed elevations in a fresh activity and
 * idles. The anonymous subclass records every visibility change into visibilities, while the
 * callback appends "shown" or "hidden" to steps, so each test can check both the order and the
 * absence of events.
 */
package ui.fab;

import static android.os.Looper.getMainLooper;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingActionButtonTest {
  private final List<Integer> visibilities = new ArrayList<>();
  private final List<String> steps = new ArrayList<>();
  /**
   * Names are appended in call order, so the list shows both which callbacks ran and their
   * sequence.
   */
  private final FloatingActionButtonImpl.VisibilityCallback callback =
      new FloatingActionButtonImpl.VisibilityCallback() {
        @Override
        public void onShown() {
          steps.add("shown");
        }

        @Override
        public void onHidden() {
          steps.add("hidden");
        }
      };

  /** A button with compat padding and elevation 4, hovered/focused 2, pressed 6, on screen. */
  private FloatingActionButton attach() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Records every visibility change the button receives, including those from being attached.
    FloatingActionButton fab = new FloatingActionButton(activity) {
      @Override
      protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        visibilities.add(visibility);
      }
    };
    fab.compatPadding = true;
    // Arguments run resting, hovered/focused, pressed: 4 at rest and 6 when pressed are the values
    // checked below.
    fab.setElevations(4, 2, 6);
    FrameLayout root = new FrameLayout(activity);
    root.addView(fab, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
    activity.setContentView(root);
    idle();
    return fab;
  }

  private static void idle() {
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void compatPaddingPadsAndMeasuresTheShadow() {
    FloatingActionButton fab = attach();
    // MeasureSpec 0 is UNSPECIFIED for both sides, so the size is the button's own plus its
    // padding.
    fab.measure(0, 0);
    // shadow 4 + 6 = 10: 10 at the sides, ceil(1.5 * 10) = 15 above and below
    assertEquals(List.of(10, 15, 10, 15), List.of(fab.getPaddingLeft(), fab.getPaddingTop(),
        fab.getPaddingRight(), fab.getPaddingBottom()));
    // Width adds 10 on each side, so size + 20; height adds 15 above and below, so size + 30.
    assertEquals(fab.getSizeDimension() + 20, fab.getMeasuredWidth());
    assertEquals(fab.getSizeDimension() + 30, fab.getMeasuredHeight());
  }

  @Test
  public void elevationFollowsTheState() {
    FloatingActionButton fab = attach();
    // At rest the resting value 4 sits in elevation and translationZ is 0.
    assertEquals(List.of(4f, 0f), List.of(fab.getElevation(), fab.getTranslationZ()));
    fab.setPressed(true);
    idle();
    // Pressing leaves elevation at 4 and puts the pressed value 6 in translationZ.
    assertEquals(List.of(4f, 6f), List.of(fab.getElevation(), fab.getTranslationZ()));
    fab.setPressed(false);
    // Pressed is cleared first, so the disabled state alone drops both values to 0.
    fab.setEnabled(false);
    idle();
    assertEquals(List.of(0f, 0f), List.of(fab.getElevation(), fab.getTranslationZ()));
  }

  @Test
  public void hideAndShowEndInTheirVisibilityAndTellTheCallback() {
    FloatingActionButton fab = attach();
    // Drops the changes recorded while attaching, so only hide/show changes count.
    visibilities.clear();
    fab.hide(callback);
    // Showing before the hide finishes must change no visibility and must never call the hide's
    // callback.
    fab.show(null); // cancels the hide
    idle();
    assertEquals(List.of(), visibilities);
    assertEquals(List.of(), steps);

    fab.hide(callback);
    idle();
    // After idling the hide ends at GONE and reports once; the later show ends at VISIBLE and adds
    // "shown".
    assertEquals(View.GONE, fab.getVisibility());
    assertEquals(List.of("hidden"), steps);
    fab.show(callback);
    idle();
    assertEquals(View.VISIBLE, fab.getVisibility());
    assertEquals(List.of("hidden", "shown"), steps);
  }
}
