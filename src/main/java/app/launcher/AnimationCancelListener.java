/*
 * Listens to an animation and resumes the stored handle with Unit only when the animation is
 * cancelled; start, end and repeat events do nothing.
 */
package app.launcher;

import android.animation.Animator;
import kotlin.Unit;

public final class AnimationCancelListener implements Animator.AnimatorListener {
    public final ResumeHandle continuation;

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {

        // The isActive check skips a handle that has already finished, so it is never resumed a
        // second time.
        if (continuation.isActive()) {
            continuation.resume(Unit.INSTANCE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public AnimationCancelListener(CancellableResumeHandle continuation) {
        this.continuation = continuation;
    }
}
