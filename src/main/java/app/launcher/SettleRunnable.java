/*
 * Deferred task that settles a side sheet's view into the given state when it runs.
 */
package app.launcher;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final int settleState;
    public final SideSheetBehavior behavior;

    public SettleRunnable(SideSheetBehavior sideSheetBehavior, int settleState) {
        this.behavior = sideSheetBehavior;
        this.settleState = settleState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The behavior's view reference can be empty by the time this runs, and then nothing is
        // settled.
        View child = (View) this.behavior.viewRef.get();
        if (child != null) {
            this.behavior.startSettling(child, this.settleState, false);
        }
    }
}
