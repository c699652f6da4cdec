/*
 * Drives a hide animation on the host button. At start it makes the view visible, sets
 * host.animState to 1 and records the animator. At end it clears both and, unless a cancel came
 * first, hides the view and calls onHidden. The cancelled flag carries a cancel from
 * onAnimationCancel to onAnimationEnd.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final boolean fromUser;

    public final FloatingActionButtonImpl host;
    public final FloatingActionButtonImpl.VisibilityCallback listener;

    public HideAnimatorListener(FloatingActionButtonImpl host, boolean fromUser, FloatingActionButtonImpl.VisibilityCallback listener) {
        this.host = host;
        this.fromUser = fromUser;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.view.internalSetVisibility(View.VISIBLE, fromUser);
        host.animState = 1;
        host.currentAnimator = animation;
        // Reset on each start, so a cancel from an earlier run cannot suppress this run's hide.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.animState = 0;
        host.currentAnimator = null;
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled hide still resets
        // animState but leaves visibility and the callback untouched.
        if (!cancelled) {
            // fromUser selects GONE, otherwise INVISIBLE, and is also passed on as the
            // second argument.
            host.view.internalSetVisibility(fromUser ? View.GONE : View.INVISIBLE, fromUser);
            if (listener != null) {
                listener.onHidden();
            }
        }
    }
}
