/*
 * Animates RecyclerView item additions and moves with spring animations: an added item fades in
 * while rising from slideDistance below its place, and a moved item springs from its old on-screen
 * spot back to zero translation. Holders pass through four lists: animateAdd queues into
 * pendingAdditions and animateMove into pendingMoves, and runPendingAnimations drains those into
 * addAnimations and pendingRemovals as it starts their springs. endAnimation and endAnimations cut
 * holders short from whichever list holds them. Removals and changes are left to
 * DefaultItemAnimator, since animateRemove and animateChange are not overridden.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import common.ContextUtils;
import dralalio.launcher.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public class SlideUpAnimator extends DefaultItemAnimator {

    /**
     * Vertical offset an added item starts from, read once from a dimension resource.
     */
    public final float slideDistance;
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    /**
     * Despite its name, this holds holders whose move springs have started; runPendingAnimations
     * fills it from pendingMoves.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    public SlideUpAnimator(Context context) {
        slideDistance = ContextUtils.dimen(context, R.dimen.recycler_view_slide_up_animation_distance);
    }

    /**
     * Puts a view back at rest, fully opaque with no offset, for holders cut short before their
     * springs ran.
     */
    public static void resetView(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public final boolean isRunning() {
        // Also asks super, so removals and changes run by DefaultItemAnimator count as running
        // too.
        return !pendingAdditions.isEmpty()
                || !addAnimations.isEmpty()
                || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty()
                || super.isRunning();
    }

    /**
     * Passing removeFromList as false lets endAnimations loop over pendingRemovals without
     * shrinking it; that loop clears the list afterwards.
     */
    public final void animateRemoveImpl(RecyclerView.ViewHolder holder, boolean removeFromList) {
        ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X).start();
        ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y).start();

        if (removeFromList) {
            pendingRemovals.remove(holder);
        }
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder holder) {
        // A queued add never started its springs, so the view is reset directly and reported
        // finished here.
        if (pendingAdditions.contains(holder)) {
            resetView(holder.itemView);
            dispatchAnimationFinished(holder);
            pendingAdditions.remove(holder);
        }

        if (addAnimations.contains(holder)) {
            animateAddImpl(holder, true);
        }

        if (pendingMoves.contains(holder)) {
            resetView(holder.itemView);
            dispatchAnimationFinished(holder);
            pendingMoves.remove(holder);
        }

        if (pendingRemovals.contains(holder)) {
            animateRemoveImpl(holder, true);
        }

        // Lets DefaultItemAnimator end any animation of its own for this holder.
        super.endAnimation(holder);
    }

    public final void animateAddImpl(RecyclerView.ViewHolder holder, boolean removeFromList) {
        ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.ALPHA).start();
        ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X).start();
        ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y).start();

        if (removeFromList) {
            addAnimations.remove(holder);
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;

        // Starting state of an add: with a slideDistance of 48 px the view begins invisible and 48
        // px low, then rises to 0.
        view.setAlpha(0);
        view.setTranslationY(slideDistance);

        pendingAdditions.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        // Super runs first so DefaultItemAnimator starts its own queued removals and changes.
        super.runPendingAnimations();

        if (!pendingAdditions.isEmpty()) {
            // Walks backwards so each remove(i) leaves the indices not yet visited unchanged.
            for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingAdditions.remove(i);

                SpringAnimation alpha = ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.ALPHA);
                SpringAnimation translateX = ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X);
                SpringAnimation translateY = ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y);

                // The group is not stored; its end listeners sit on the three springs, and its
                // callback runs once all three have ended.
                new AnimatorGroup(new ViewRecycleAction(this, holder), alpha, translateX, translateY);

                alpha.animateToFinalPosition(1);
                translateX.animateToFinalPosition(0);
                translateY.animateToFinalPosition(0);

                addAnimations.add(holder);
            }
        }

        if (!pendingMoves.isEmpty()) {
            for (int i = pendingMoves.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingMoves.remove(i);

                SpringAnimation translationX = ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_X);
                SpringAnimation translationY = ViewUtils.getOrCreateViewAnimator(holder.itemView, DynamicAnimation.TRANSLATION_Y);

                // Move springs only touch X and Y, since moves never change alpha.
                new AnimatorGroup(new TileDismissAction(this, holder), translationX, translationY);

                translationX.animateToFinalPosition(0);
                translationY.animateToFinalPosition(0);

                pendingRemovals.add(holder);
            }
        }
    }

    @Override
    public final void endAnimations() {
        // Queued adds whose springs never ran are reset and reported finished.
        CollectionUtils.forEach(pendingAdditions, new ClearPendingAddAction());

        if (!addAnimations.isEmpty()) {
            // Uses get rather than remove because removeFromList is false; the list is cleared
            // below.
            for (int i = addAnimations.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = addAnimations.get(i);
                animateAddImpl(holder, false);
            }

        }

        CollectionUtils.forEach(pendingMoves, new ClearPendingMoveAction());

        if (!pendingRemovals.isEmpty()) {
            for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = pendingRemovals.get(i);
                animateRemoveImpl(holder, false);
            }
        }

        // Emptying all four lists leaves isRunning depending only on super.
        pendingAdditions.clear();
        addAnimations.clear();
        pendingMoves.clear();
        pendingRemovals.clear();

        super.endAnimations();
    }

    @Override
    public final boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (holder == null) {
            return false;
        }

        final View view = holder.itemView;

        // Adding the current translation turns the layout start into the on-screen start when an
        // earlier animation was mid-flight: layout fromX 100 with translation -20 gives 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();

        // Runs only after the translation is read, because ending may reset the view and lose
        // where it was shown.
        endAnimation(holder);

        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;

        // Nothing to move, so the holder is finished now and false tells RecyclerView not to
        // expect a pending animation for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);

            return false;
        }

        if (deltaX != 0) {
            // Shifts the view back to where it was: moving from 80 to 200 gives deltaX 120, so
            // translationX -120 shows it at 80 before the spring runs it to 0.
            view.setTranslationX(-deltaX);
        }

        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }

        pendingMoves.add(holder);

        return true;
    }

    // Invokes the callback once every given animator has reported that it finished.
    public static final class AnimatorGroup {

        public final ArrayList<DynamicAnimation.OnAnimationEndListener> listeners;

        /**
         * ORed over the running flag of every end call and passed to the callback.
         */
        public boolean changed;

        public AnimatorGroup(final Transformer<? super Boolean, Unit> callback, final SpringAnimation... animators) {
            listeners = new ArrayList<>(animators.length);

            for (SpringAnimation animator : animators) {
                DynamicAnimation.OnAnimationEndListener listener = new DynamicAnimation.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(DynamicAnimation animator, boolean running, float value, float velocity) {
                        // Each listener unregisters itself so a spring reused later does not call
                        // it again.
                        if (animator != null) {
                            animator.removeEndListener(this);
                        }

                        changed |= running;

                        listeners.remove(this);

                        // Only the last listener to finish sees an empty list, so the callback
                        // runs once.
                        if (listeners.isEmpty()) {
                            callback.invoke(changed);
                        }
                    }
                };

                animator.addEndListener(listener);

                listeners.add(listener);
            }
        }

    }

    /**
     * Resets a queued move that never started and reports it finished to RecyclerView.
     */
    private final class ClearPendingMoveAction extends Lambda implements Transformer {

        ClearPendingMoveAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object movedTileView) {
            RecyclerView.ViewHolder tileView = (RecyclerView.ViewHolder) movedTileView;

            resetView(tileView.itemView);
            SlideUpAnimator.this.dispatchAnimationFinished(tileView);
            return Unit.INSTANCE;
        }
    }

    /**
     * Does the same for a queued add that never started.
     */
    private final class ClearPendingAddAction extends Lambda implements Transformer {

        ClearPendingAddAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object addedTileView) {
            RecyclerView.ViewHolder tileView = (RecyclerView.ViewHolder) addedTileView;

            resetView(tileView.itemView);
            SlideUpAnimator.this.dispatchAnimationFinished(tileView);
            return Unit.INSTANCE;
        }
    }
}
