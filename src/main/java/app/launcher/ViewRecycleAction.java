/*
 * A one-argument callback that finishes the removal of a view holder on the slide-up animator.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewRecycleAction extends Lambda implements Transformer {
    public final SlideUpAnimator owner;
    public final RecyclerView.ViewHolder holder;

    public ViewRecycleAction(SlideUpAnimator slideUpAnimator, RecyclerView.ViewHolder viewHolder) {
        super(1);
        this.owner = slideUpAnimator;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the argument, so a null argument throws NullPointerException before any cleanup
        // happens.
        boolean isLaidOut = (boolean)(Boolean) obj;
        SlideUpAnimator animator = this.owner;
        RecyclerView.ViewHolder holder = this.holder;
        if (isLaidOut) {
            // The item view is reset only when the flag is true; the removal callbacks below run
            // in both cases.
            SlideUpAnimator.resetView(holder.itemView);
        }
        animator.dispatchRemoveFinished(holder);
        // The final all-finished callback fires only once the animator is no longer running.
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
        animator.addAnimations.remove(holder);
        return Unit.INSTANCE;
    }
}
