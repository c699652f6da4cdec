/*
 * An ImageButton with one extra entry point, internalSetVisibility, which sets visibility through
 * the plain ImageButton path.
 */
package widget;

import android.content.Context;
import android.widget.ImageButton;

/**
 * An ImageButton whose visibility its own animations set through internalSetVisibility.
 */
public class VisibilityAwareImageButton extends ImageButton {

  /**
   * Only this Context constructor exists, so the button can be created in code but not inflated
   * from a layout.
   */
  public VisibilityAwareImageButton(Context context) {
    super(context);
  }

  /**
   * fromUser tells a change the caller asked for from one the button makes by itself; nothing
   * here treats them apart.
   */
  public final void internalSetVisibility(int visibility, boolean fromUser) {
    super.setVisibility(visibility);
  }
}
