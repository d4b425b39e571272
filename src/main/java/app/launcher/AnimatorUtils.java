/*
 * Static wrapper that passes the flag straight to ObjectAnimator.setAutoCancel on the given
 * animator.
 */
package app.launcher;

import android.animation.ObjectAnimator;

public final class AnimatorUtils {
    public static void setAutoCancel(ObjectAnimator $this$setAutoCancel, boolean cancel) {
        $this$setAutoCancel.setAutoCancel(cancel);
    }
}
