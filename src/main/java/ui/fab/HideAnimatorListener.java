package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets animState to 2 while running. It keeps no cancel flag, so its end step also runs after a
 * cancel.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {

    public final FloatingActionButtonImpl host;
    public final FloatingActionButtonImpl.VisibilityCallback listener;

    public final boolean visible;

    public HideAnimatorListener(FloatingActionButtonImpl host, boolean visible, FloatingActionButtonImpl.VisibilityCallback listener) {
        this.host = host;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.view.internalSetVisibility(View.VISIBLE, visible);
        host.animState = 2;
        host.currentAnimator = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The state and the current animator are cleared on every end, whether the animation was
        // cancelled or not.
        host.animState = 0;
        host.currentAnimator = null;
        if (listener != null) {
            listener.onShown();
        }
    }
}
