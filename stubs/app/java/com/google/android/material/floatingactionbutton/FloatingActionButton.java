// Replacement of the material library's FloatingActionButton: the served material library lacks
// the members that ui.fab calls (ShadowDelegateImpl.fab, compatPadding, getSizeDimension,
// setSuperBackgroundDrawable), so it is not used.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

import shadow.ShadowViewDelegate;
import ui.fab.FloatingActionButtonImpl;
import ui.fab.LollipopFabImpl;
import widget.VisibilityAwareImageButton;

/**
 * A 56dp button whose shadow, compat padding and show/hide animations come from a LollipopFabImpl.
 */
public class FloatingActionButton extends VisibilityAwareImageButton {

  /** Pads the button by its shadow's size; takes effect at the next attach or measure. */
  public boolean compatPadding;

  private final FloatingActionButtonImpl impl;

  public FloatingActionButton(Context context) {
    super(context);
    // Always a LollipopFabImpl, while the material FloatingActionButton picks its implementation
    // by platform level.
    impl = new LollipopFabImpl(this, new ShadowDelegateImpl(this));
  }

  public void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    impl.elevation = elevation;
    impl.hoveredFocusedTranslationZ = hoveredFocusedTranslationZ;
    impl.pressedTranslationZ = pressedTranslationZ;
    impl.setElevations(elevation, hoveredFocusedTranslationZ, pressedTranslationZ);
  }

  public void show(FloatingActionButtonImpl.VisibilityCallback callback) {
    impl.show(callback);
  }

  public void hide(FloatingActionButtonImpl.VisibilityCallback callback) {
    impl.hide(callback);
  }

  public int getSizeDimension() {
    // Always 56dp, while the material FloatingActionButton also has a 40dp mini size, an automatic
    // size and custom sizes.
    return Math.round(56 * getResources().getDisplayMetrics().density);
  }

  public static void setSuperBackgroundDrawable(FloatingActionButton fab, Drawable drawable) {
    fab.setBackground(drawable);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    impl.updatePadding();
    int size = Math.min(resolveSize(getSizeDimension(), widthMeasureSpec),
        resolveSize(getSizeDimension(), heightMeasureSpec));
    setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(),
        size + getPaddingTop() + getPaddingBottom());
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    impl.onStateChanged(getDrawableState());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    impl.onAttachedToWindow();
  }

  /** Takes the shadow padding as the button's padding. */
  public static class ShadowDelegateImpl implements ShadowViewDelegate {
    public final FloatingActionButton fab;

    ShadowDelegateImpl(FloatingActionButton fab) {
      this.fab = fab;
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
      // Sets the shadow padding alone, while the material FloatingActionButton adds its image
      // padding to each side.
      fab.setPadding(left, top, right, bottom);
    }
  }
}
