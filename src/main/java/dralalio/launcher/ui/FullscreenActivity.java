/*
 * Keeps fullscreen flags on the window decor view and reacts when they change. onCreate writes the
 * flags and registers the activity as listener; onSystemUiVisibilityChange then records uiVisible
 * from bit 4, restarts or cancels the single statusBarJob, slides statusBarScrim and forwards the
 * raw value to every entry of visibilityListeners. applyUiVisibility writes bit 4 and acts only
 * when its argument equals uiVisible, unless forced; subclasses add bits through getUiFlags.
 */
package dralalio.launcher.ui;

import kotlinx.coroutines.Job;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import common.DelayedHideAction;
import app.launcher.ErrorReporter;
import app.launcher.ViewAnimations;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the system bars hidden and brings them back on request, re-hiding them after a delay when
 * statusBarHidden is set.
 */
public abstract class FullscreenActivity extends BaseLauncherActivity implements View.OnSystemUiVisibilityChangeListener {
    public static final FullscreenActivity.Companion Companion = new FullscreenActivity.Companion();
    public boolean skipToolbarAnimation;
    public Job statusBarJob;
    public boolean uiVisible;
    public View statusBarScrim;
    public boolean lightSystemBars;
    public boolean statusBarHidden = true;
    /**
     * Each entry must be a View.OnSystemUiVisibilityChangeListener, or the cast in
     * onSystemUiVisibilityChange fails.
     */
    public final ArrayList visibilityListeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forced on the first pass, since uiVisible starts false and an unforced call would do
        // nothing when statusBarHidden is true.
        applyUiVisibility(statusBarHidden, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // uiVisible becomes true when bit 4 is clear in the reported value.
        boolean navVisible = !((visibility & 4) == 4);
        this.uiVisible = navVisible;
        if (statusBarHidden) {
            if (navVisible) {
                // Cancelling before relaunching keeps at most one DelayedHideAction pending, so
                // repeated reveals restart the wait instead of stacking.
                Job job = this.statusBarJob;
                if (job != null) {
                    job.cancel(null);
                }

                statusBarJob = BuildersKt.launch(ErrorReporter.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedHideAction(this, null));
            } else {
                Job job = this.statusBarJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        } else if (!navVisible) {
            // With statusBarHidden false, mask 2 passes false, and since uiVisible was just set
            // false the call goes through and clears bit 4 again.
            updateUiVisibility(this, false, 2);
        }

        if (!this.skipToolbarAnimation) {
            View bar = this.statusBarScrim;
            if (bar != null) {
                // The scrim slides to y 0 when shown and to minus its own height when hidden, over
                // 800 ms.
                ViewPropertyAnimator animator = bar.animate().setDuration(800L);
                if (this.uiVisible) {
                    animator.setInterpolator(ViewAnimations.SHOW);
                    animator.y(0.0F);
                } else {
                    animator.setInterpolator(ViewAnimations.HIDE);
                    animator.y(-(float) bar.getHeight());
                }
            }
        }

        Iterator iterator = this.visibilityListeners.iterator();

        while (iterator.hasNext()) {
            View.OnSystemUiVisibilityChangeListener listener = (View.OnSystemUiVisibilityChangeListener) iterator.next();
            listener.onSystemUiVisibilityChange(visibility);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.statusBarHidden) {
            if (hasFocus) {
                // Mask 3 passes true, which sets bit 4 only if uiVisible is currently true; losing
                // focus just cancels the pending job.
                updateUiVisibility(this, false, 3);
            } else {
                Job job = this.statusBarJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        }

    }

    /**
     * Extra bits ORed into every applyUiVisibility write; 0 adds none.
     */
    public int getUiFlags() {
        return 0;
    }

    public final void setNavigationHidden(boolean hidden) {
        View decorView = this.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (hidden) {
            flags |= 2;
        } else {
            // -3 clears only bit 2, leaving the other flags in place.
            flags &= -3;
        }

        decorView.setSystemUiVisibility(flags);
    }

    public final void applyUiVisibility(boolean visible, boolean force) {
        // Example: with uiVisible false, applyUiVisibility(true, false) returns without writing,
        // while applyUiVisibility(false, false) proceeds.
        if (this.uiVisible != visible && !force) {
            return;
        }
        View decorView = this.getWindow().getDecorView();
        // Current flags are kept and 3328 plus getUiFlags() are ORed in, so this never clears
        // those bits; only bit 4 follows visible.
        int flags = decorView.getSystemUiVisibility() | 3328 | this.getUiFlags();
        decorView.setSystemUiVisibility(visible ? flags | 4 : flags & -5);
    }

    public final void updateStatusBar(boolean hidden) {
        applyUiVisibility(hidden, false);
    }

    // Bit 1 of mask replaces the given value with true
    public static void updateUiVisibility(FullscreenActivity activity, boolean visible, int mask) {
        activity.applyUiVisibility((mask & 1) != 0 ? true : visible, false);
    }

    public static final class Companion {
    }
}
