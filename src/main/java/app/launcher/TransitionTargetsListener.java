/*
 * Transition listener that, when the transition starts, calls replaceTargets for each target
 * object that is present, passing that target's recorded views and a null replacement. When the
 * transition ends it removes itself. Cancel, pause and resume do nothing.
 */
package app.launcher;

import android.transition.Transition;

import java.util.ArrayList;

public final class TransitionTargetsListener implements Transition.TransitionListener {
    public final TransitionImpl transitionManager;
    public final Object sharedTarget;
    public final ArrayList sharedViews;
    /**
     * Set to null by the only constructor, so the secondary branch in onTransitionStart is skipped
     * for listeners built here.
     */
    public final Object secondaryTarget;
    public final ArrayList secondaryViews;
    public final Object overlayTarget;
    public final ArrayList overlayViews;

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Detaching here keeps the listener from running again if the same transition is reused.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionImpl transitionManager = this.transitionManager;

        // Each target is optional; a null target skips its replaceTargets call, so its views list
        // is not touched.
        Object sharedTarget = this.sharedTarget;
        if (sharedTarget != null) {
            transitionManager.replaceTargets(sharedTarget, this.sharedViews, null);
        }
        Object secondaryTarget = this.secondaryTarget;
        if (secondaryTarget != null) {
            transitionManager.replaceTargets(secondaryTarget, this.secondaryViews, null);
        }
        Object overlayTarget = this.overlayTarget;
        if (overlayTarget != null) {
            transitionManager.replaceTargets(overlayTarget, this.overlayViews, null);
        }
    }

    public TransitionTargetsListener(TransitionImpl transitionImpl, Object sharedTarget, ArrayList sharedViews, Object overlayTarget, ArrayList overlayViews) {
        this.transitionManager = transitionImpl;
        this.sharedTarget = sharedTarget;
        this.sharedViews = sharedViews;
        this.secondaryTarget = null;
        this.secondaryViews = null;
        this.overlayTarget = overlayTarget;
        this.overlayViews = overlayViews;
    }
}
