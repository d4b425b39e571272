/*
 * Sets the host animator's animating flag to true as soon as an animation starts, using the start
 * callback of Android's listener adapter.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    @Override
    public final void onAnimationStart(Animator animation) {
        host.animator.setAnimating(true);
    }

    public AnimationStartListener(AnimationHost host) {
        super();
        this.host = host;
    }
}
