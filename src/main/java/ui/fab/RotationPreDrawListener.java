/*
 * On every pre-draw pass, compares the view's rotation with host.rotation and stores it when it
 * has changed. On API 19 only, it then gives the view a software layer for angles that are not a
 * multiple of 90, and removes the layer otherwise.
 */
package ui.fab;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Utility class to listen for changes in view rotation and apply the correct layer type on API 19.
 */
public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final FloatingActionButtonImpl host;

  public RotationPreDrawListener(FloatingActionButtonImpl host) {
    this.host = host;
  }

  @Override
  public boolean onPreDraw() {
    final float currentRotation = host.view.getRotation();
    if (host.rotation != currentRotation) {
      host.rotation = currentRotation;
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
        // Example: 45 % 90 = 45, so a software layer; 180 % 90 = 0, so no layer. The type is set
        // only when it differs.
        if (currentRotation % 90 != 0) {
          if (host.view.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            host.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          }
        } else {
          if (host.view.getLayerType() != View.LAYER_TYPE_NONE) {
            host.view.setLayerType(View.LAYER_TYPE_NONE, null);
          }
        }
      }
    }
    // Returning true lets every draw proceed.
    return true;
  }
}
