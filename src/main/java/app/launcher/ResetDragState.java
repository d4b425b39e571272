/*
 * Starts an ItemTouchHelper drag on one item view holder, run as a Kotlin suspend lambda that
 * receives a launcher activity. invoke calls create, which builds a fresh instance holding the
 * same view holder and stores the activity in L$0, then runs invokeSuspend on it. The body never
 * suspends. It acts only when the activity is a HomeActivity whose layout helper is present.
 */
package app.launcher;

import android.view.VelocityTracker;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.BaseLauncherActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetDragState extends SuspendLambda implements Function2 {
    /**
     * Holds the activity argument that create sets and invokeSuspend reads.
     */
    public Object L$0;
    public final ItemViewHolder $viewHolder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unit is passed as the result because the body never suspends, so it finishes in one
        // pass.
        return ((ResetDragState) create((BaseLauncherActivity) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any UI work is done.
        ResultKt.throwOnFailure(result);
        BaseLauncherActivity launcherActivity = (BaseLauncherActivity) L$0;
        HomeActivity homeActivity;
        if (launcherActivity instanceof HomeActivity) {
            homeActivity = (HomeActivity) launcherActivity;
        } else {
            homeActivity = null;
        }
        if (homeActivity != null) {
            LayoutHelper layoutHelper = homeActivity.getLayoutHelper();
            if (layoutHelper != null) {
                ItemTouchHelper touchHelper = layoutHelper.itemTouchHelper;
                ItemTouchHelper.Callback callback = touchHelper.mCallback;
                RecyclerView recyclerView = touchHelper.mRecyclerView;
                RecyclerView.ViewHolder viewHolder = $viewHolder;
                int flags = callback.getMovementFlags(recyclerView, viewHolder);
                // ViewCompat reports 0 for left-to-right layouts, which selects the branch below.
                int layoutDirection = ViewCompat.Api17Impl.getLayoutDirection(recyclerView);
                // Turn relative (start/end) movement flags into absolute (left/right) ones
                int relativeFlags = flags & 0x303030;
                if (relativeFlags != 0) {
                    int absoluteFlags = flags & ~relativeFlags;
                    int convertedFlags;
                    if (layoutDirection == 0) {
                        // Left-to-right: START 0x10 shifted right by 2 gives 0x4 (LEFT).
                        convertedFlags = relativeFlags >> 2;
                    } else {
                        int shiftedFlags = relativeFlags >> 1;
                        // Right-to-left: START 0x10 shifted by 1 gives 0x8 (RIGHT), which falls
                        // outside the mask and is kept. END 0x20 gives 0x10, which is shifted
                        // again below to 0x4 (LEFT).
                        absoluteFlags |= ~0x303030 & shiftedFlags;
                        convertedFlags = (shiftedFlags & 0x303030) >> 2;
                    }
                    flags = absoluteFlags | convertedFlags;
                }
                // Only start dragging when drag flags are set and the holder belongs to this RecyclerView
                if ((flags & 0xff0000) != 0
                        && viewHolder.itemView.getParent() == touchHelper.mRecyclerView) {
                    VelocityTracker tracker = touchHelper.mVelocityTracker;
                    // Recycles the old tracker before replacing it, so it goes back to the pool
                    // instead of being dropped.
                    if (tracker != null) {
                        tracker.recycle();
                    }
                    touchHelper.mVelocityTracker = VelocityTracker.obtain();
                    // Zeroing the offsets makes the drag start from the item's current position.
                    touchHelper.mDy = 0.0F;
                    touchHelper.mDx = 0.0F;
                    // Action state 2 is ItemTouchHelper's drag state.
                    touchHelper.select(viewHolder, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ResetDragState(ItemViewHolder viewHolder, Continuation<? super ResetDragState> $completion) {
        // Arity 2 matches the Function2 signature of invoke.
        super(2, (Continuation) $completion);
        $viewHolder = viewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object $launcherActivity, Continuation<?> $completion) {
        // A new instance per call keeps L$0 from being shared between runs.
        ResetDragState uCont = new ResetDragState($viewHolder, (Continuation) $completion);
        uCont.L$0 = $launcherActivity;
        return (Continuation) uCont;
    }
}
