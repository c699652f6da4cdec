/*
 * Gives the floating action button its shadow through platform elevation and translationZ rather
 * than a drawn shadow. setElevations installs a StateListAnimator that moves both values per
 * pressed, focused, hovered, enabled and default state. On API 21 itself no animator is installed,
 * and onStateChanged sets the values directly instead. With the button's compatPadding set,
 * getPadding reserves room for the largest shadow, and setBackgroundInset uses an empty
 * ColorDrawable inset by the given padding as the background.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import shadow.ShadowDrawableWrapper;
import shadow.ShadowViewDelegate;
import widget.VisibilityAwareImageButton;

public class LollipopFabImpl extends FloatingActionButtonImpl {
  /**
   * The last inset background built by setBackgroundInset. The non-compat branch clears the
   * button's background but leaves this field as it was.
   */
  public InsetDrawable shadowInset;

  public LollipopFabImpl(VisibilityAwareImageButton button, ShadowViewDelegate shadowDelegate) {
    super(button, shadowDelegate);
  }

  @Override
  public void setBackgroundInset(Rect padding) {
    // With compatPadding, the background is an empty ColorDrawable inset by the padding, so space
    // is kept for the shadow without drawing anything. Without it, the background is removed.
    if (((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab.compatPadding) {
      shadowInset =
          new InsetDrawable(new ColorDrawable(), padding.left, padding.top, padding.right, padding.bottom);

      FloatingActionButton.setSuperBackgroundDrawable(((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab, shadowInset);
    } else {
      FloatingActionButton.setSuperBackgroundDrawable(((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab, null);
    }
  }

  @Override
  public void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    // API 21 gets no StateListAnimator; on this level onStateChanged applies elevation and
    // translationZ by hand.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      view.refreshDrawableState();
    } else {
      StateListAnimator stateListAnimator = new StateListAnimator();

      // Animate elevation and translationZ to our PRESSED_ENABLED values
      stateListAnimator.addState(
          PRESSED_ENABLED_STATE_SET,
          createShadowAnimator(elevation, pressedTranslationZ));

      // Animate elevation and translationZ to our FOCUSED_ENABLED values
      stateListAnimator.addState(
          FOCUSED_ENABLED_STATE_SET,
          createShadowAnimator(elevation, hoveredFocusedTranslationZ));

      // Animate elevation and translationZ to our HOVERED_ENABLED values
      stateListAnimator.addState(
          HOVERED_ENABLED_STATE_SET,
          createShadowAnimator(elevation, hoveredFocusedTranslationZ));

      // Animate elevation and translationZ to our ENABLED values
      stateListAnimator.addState(
          ENABLED_STATE_SET, createShadowAnimator(elevation, 0f));

      // This sequence is for pressed-but-not-enabled. It sets elevation at once, then runs
      // translationZ to 0 over 100 ms. On API 22 to 24, a 100 ms step to the current translationZ
      // runs first.
      AnimatorSet set = new AnimatorSet();
      List<Animator> animatorList = new ArrayList<>();
      animatorList.add(
          ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
          && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        animatorList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
            .setDuration(100));
      }
      animatorList.add(
          ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0).setDuration(100));
      set.playSequentially(animatorList.toArray(new Animator[0]));
      set.setInterpolator(ANIM_INTERPOLATOR);

      // A StateListAnimator picks the first state set that matches. This set therefore only
      // applies when the view is pressed but not enabled, and the empty set added last catches
      // every remaining state.
      stateListAnimator.addState(PRESSED_STATE_SET, set);

      // Animate everything to 0 for our DEFAULT state
      stateListAnimator.addState(
          EMPTY_STATE_SET, createShadowAnimator(0.0f, 0.0f));

      view.setStateListAnimator(stateListAnimator);
    }

    // getPadding reads the view's elevation and pressedTranslationZ, so with compatPadding the
    // padding is refreshed after the elevations change.
    if (((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab.compatPadding) {
      updatePadding();
    }
  }

  @Override
  public void onStateChanged(int[] state) {
    // Only API 21 reacts here. Pressed wins over focused or hovered, and a disabled button gets
    // elevation and translationZ of 0.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
      if (view.isEnabled()) {
        view.setElevation(elevation);
        if (view.isPressed()) {
          view.setTranslationZ(pressedTranslationZ);
        } else if (view.isFocused() || view.isHovered()) {
          view.setTranslationZ(hoveredFocusedTranslationZ);
        } else {
          view.setTranslationZ(0);
        }
      } else {
        view.setElevation(0);
        view.setTranslationZ(0);
      }
    }
  }

  @Override
  public void setRippleColor(ColorStateList rippleColor) {}

  @Override
  public void onCompatShadowChanged() {
    /* Noop */
  }

  @Override
  public void onAttachedToWindow() {
    // Padding is recomputed each time the button is attached to a window.
    updatePadding();
  }

  @Override
  public boolean requirePreDrawListener() {
    // No pre-draw listener is requested for this implementation.
    return false;
  }

  @Override
  public void getPadding(Rect rect) {
    if (((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab.compatPadding) {
      // Example: size 56 gives radius 28. With pressedTranslationZ 6 and elevation 6,
      // maxShadowSize is 12, so vPadding is ceil(18) = 18. hPadding is
      // calculateHorizontalPadding(12, 28, false) rounded up.
      final float radius = ((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).fab.getSizeDimension() / 2f;
      float maxShadowSize = pressedTranslationZ + view.getElevation();
      final int hPadding = (int) Math.ceil(ShadowDrawableWrapper
          .calculateHorizontalPadding(maxShadowSize, radius, false));
      final int vPadding = (int) Math.ceil(maxShadowSize * 1.5F);
      rect.set(hPadding, vPadding, hPadding, vPadding);
    } else {
      rect.set(0, 0, 0, 0);
    }
  }

  @Override
  public float getElevation() {
    return view.getElevation();
  }

  /**
   * Elevation jumps at once (duration 0) while translationZ animates over 100 ms. Both start
   * together and share ANIM_INTERPOLATOR.
   */
  public final Animator createShadowAnimator(float elevation, float translationZ) {
    AnimatorSet shadowAnimatorSet = new AnimatorSet();

    shadowAnimatorSet
        .play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
        .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));

    shadowAnimatorSet.setInterpolator(ANIM_INTERPOLATOR);
    return shadowAnimatorSet;
  }


}
