/*
 * Runs with one Boolean argument once a holder's animation finishes. If the argument is true, it
 * resets the item view. It then reports the move as finished, reports that all animations are
 * finished if the animator is idle, and removes the holder from the animator's pending removals.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TileDismissAction extends Lambda implements Transformer {
    public final SlideUpAnimator manager;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj) {
        SlideUpAnimator manager2 = manager;
        RecyclerView.ViewHolder item = holder;
        // The argument must be a Boolean; any other type throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            View view = item.itemView;
            manager2.getClass();
            SlideUpAnimator.resetView(view);
        }
        manager2.dispatchMoveFinished(item);
        // This check comes after dispatchMoveFinished, so the end of all animations is reported
        // only when nothing else is still running.
        if (!manager2.isRunning()) {
            manager2.dispatchAnimationsFinished();
        }
        manager2.pendingRemovals.remove(item);
        return Unit.INSTANCE;
    }

    public TileDismissAction(SlideUpAnimator manager, RecyclerView.ViewHolder item) {
        // The Kotlin Lambda base needs arity 1 to match the single-argument invoke.
        super(1);
        this.manager = manager;
        this.holder = item;
    }
}
