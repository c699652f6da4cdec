/*
 * Tracks a show animation on the host button. At start it makes the view visible, sets
 * host.animState to 2 and records the animator. At end it resets animState to 0, clears the
 * animator and calls onShown if a callback was given.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {

    public final FloatingActionButtonImpl host;
    public final FloatingActionButtonImpl.VisibilityCallback listener;

    public final boolean fromUser;

    public ShowAnimatorListener(FloatingActionButtonImpl host, boolean fromUser, FloatingActionButtonImpl.VisibilityCallback listener) {
        this.host = host;
        this.fromUser = fromUser;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.view.internalSetVisibility(View.VISIBLE, fromUser);
        host.animState = 2;
        host.currentAnimator = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // There is no cancel flag here, so onShown also runs when the animation ends by being
        // cancelled.
        host.animState = 0;
        host.currentAnimator = null;
        if (listener != null) {
            listener.onShown();
        }
    }
}
