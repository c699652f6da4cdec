/*
 * Holds the parts of a floating action button that don't depend on how the shadow is drawn;
 * subclasses supply the shadow and the state reactions through the abstract methods. updatePadding
 * asks getPadding for the room the shadow needs, applies it to the background, then passes it to
 * the view. show and hide both go through animateVisibility, which cancels whatever
 * currentAnimator holds and starts one animator over scale and alpha.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.PathInterpolator;

import shadow.ShadowViewDelegate;
import widget.VisibilityAwareImageButton;

/**
 * Shadow, padding and show/hide animations of a floating action button. animState is 0 when no
 * visibility animation runs, 1 while hiding and 2 while showing; currentAnimator is the one running.
 */
public abstract class FloatingActionButtonImpl {
  /** Fast out, linear in. */
  public static final TimeInterpolator ANIM_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
  private static final long SHOW_HIDE_ANIM_DURATION = 200;

  /**
   * State sets in drawable-state form: a view state matches a set when it holds every attribute
   * listed, and EMPTY_STATE_SET matches any state.
   */
  public static final int[] PRESSED_ENABLED_STATE_SET =
      {android.R.attr.state_pressed, android.R.attr.state_enabled};
  public static final int[] FOCUSED_ENABLED_STATE_SET =
      {android.R.attr.state_focused, android.R.attr.state_enabled};
  public static final int[] HOVERED_ENABLED_STATE_SET =
      {android.R.attr.state_hovered, android.R.attr.state_enabled};
  public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
  public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
  public static final int[] EMPTY_STATE_SET = new int[0];

  public final VisibilityAwareImageButton view;
  public final ShadowViewDelegate shadowDelegate;

  public float elevation;
  public float hoveredFocusedTranslationZ;
  public float pressedTranslationZ;
  /** The rotation RotationPreDrawListener last saw. */
  public float rotation;

  public int animState;
  public Animator currentAnimator;

  /**
   * Reused by every updatePadding call so that none allocates a Rect; its contents are meaningful
   * only during that call.
   */
  private final Rect tmpRect = new Rect();

  public FloatingActionButtonImpl(VisibilityAwareImageButton view, ShadowViewDelegate shadowDelegate) {
    this.view = view;
    this.shadowDelegate = shadowDelegate;
  }

  /** Sets the background for the shadow padding that getPadding gave. */
  public abstract void setBackgroundInset(Rect padding);

  public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

  public abstract void onStateChanged(int[] state);

  public abstract void setRippleColor(ColorStateList rippleColor);

  public abstract void onCompatShadowChanged();

  /**
   * When true, onAttachedToWindow registers a RotationPreDrawListener on the view's tree observer.
   */
  public abstract boolean requirePreDrawListener();

  /** The padding the shadow needs on each side. */
  public abstract void getPadding(Rect rect);

  public abstract float getElevation();

  public void onAttachedToWindow() {
    if (requirePreDrawListener()) {
      view.getViewTreeObserver().addOnPreDrawListener(new RotationPreDrawListener(this));
    }
  }

  /**
   * Final, so subclasses keep this order: the padding is computed once, and the same four values
   * go to both the background and the delegate.
   */
  public final void updatePadding() {
    getPadding(tmpRect);
    setBackgroundInset(tmpRect);
    shadowDelegate.setShadowPadding(tmpRect.left, tmpRect.top, tmpRect.right, tmpRect.bottom);
  }

  /** Shrinks and fades the view out; it ends GONE and the callback's onHidden runs. */
  public void hide(VisibilityCallback callback) {
    // Target 0 for scale and alpha; the animation starts from whatever values the view has now.
    animateVisibility(0f, new HideAnimatorListener(this, true, callback));
  }

  /** Grows and fades the view in; it ends VISIBLE and the callback's onShown runs. */
  public void show(VisibilityCallback callback) {
    // A visible view is not reset, even one partway through a hide: show cancels the hide and
    // grows from the current scale, say 0.6, back to 1.
    if (view.getVisibility() != View.VISIBLE) {
      // a hidden view grows from nothing
      view.setAlpha(0f);
      view.setScaleX(0f);
      view.setScaleY(0f);
    }
    animateVisibility(1f, new ShowAnimatorListener(this, true, callback));
  }

  private void animateVisibility(float value, Animator.AnimatorListener listener) {
    if (currentAnimator != null) {
      // Cancelling first keeps two animators from driving the same properties at once.
      currentAnimator.cancel();
    }
    // Each holder has only an end value, so the animator starts from the view's current scale and
    // alpha.
    Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, value),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, value),
        PropertyValuesHolder.ofFloat(View.ALPHA, value)).setDuration(SHOW_HIDE_ANIM_DURATION);
    animator.setInterpolator(ANIM_INTERPOLATOR);
    animator.addListener(listener);
    animator.start();
  }

  /** Told when a show or hide has ended. */
  public interface VisibilityCallback {
    /**
     * Both methods default to doing nothing, so a caller overrides only the one it needs.
     */
    default void onShown() {}

    default void onHidden() {}
  }
}
