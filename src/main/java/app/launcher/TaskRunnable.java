/*
 * Runs one of three jobs chosen by an integer kind, casting the payload to the type that job
 * needs. Kind 0 starts a constraint-tracking worker: it reads the delegate class name, creates the
 * delegate, and looks up its work spec. It then checks constraints and either starts the delegate
 * or settles the result future with Failure or Retry. Kind 1 forwards to a deferred update. Any
 * other kind matches a page indicator's image views to its adapter count, then binds and sizes
 * them. It re-registers a position listener when the adapter reports a change.
 */
package app.launcher;

import android.widget.ImageView;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or any other value for the page indicator.
     */
    public final int taskKind;

    /**
     * Cast per branch, so a payload of the wrong type for its kind throws ClassCastException
     * inside run.
     */
    public final Object taskPayload;

    public TaskRunnable(int taskKind, Object taskPayload) {
        this.taskKind = taskKind;
        this.taskPayload = taskPayload;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                final ConstraintTrackingWorker receiver = (ConstraintTrackingWorker) taskPayload;
                // Work proceeds only while the result future still holds a Pending value. If the
                // future is already settled, the task does nothing.
                if (receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.value instanceof DialogFuture.Pending) {
                    final Object receiverClass = receiver.P66Dq17rWFl.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    // A non-string value under the class-name key is treated the same as a missing
                    // one.
                    final String className = receiverClass instanceof String ? (String) receiverClass : null;
                    WorkLogger.get();
                    // A null or empty name means no delegate can be created, so the result is set
                    // to Failure at once.
                    final boolean isEmpty = className == null || className.length() == 0;
                    if (isEmpty) {
                        final int logLevel1 = LogConfig.minLevel;
                        receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.set(new ListenableWorker.Result.Failure());
                    } else {
                        // The delegate is stored on the receiver before the null check, so the
                        // start step below can reach it through the receiver.
                        final ListenableWorker createWorker = receiver.P66Dq17rWFl.workerFactory.createWorker(receiver.pVrIv0ld58W66lDrOK25ioSukX1, className, receiver.GMyhK8HTJ4iJhmxufP);
                        receiver.TZmRunT3tfI9 = createWorker;
                        if (createWorker == null) {
                            final int logLevel2 = LogConfig.minLevel;
                            final ListenableWorker.Result.Failure delegateIsNull = new ListenableWorker.Result.Failure();
                            receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.set(delegateIsNull);
                        } else {
                            final WorkManagerCore workManagerImpl = WorkManagerCore.getInstance(receiver.pVrIv0ld58W66lDrOK25ioSukX1);
                            final WorkStore workManager = workManagerImpl.taskExecutor;
                            final WorkSpecStore workDatabase = workManager.getTaskExecutor();
                            final String workSpecId = receiver.P66Dq17rWFl.id.toString();
                            // The spec is looked up by the worker's id. A missing spec settles the
                            // result as Failure.
                            final WorkSpecEntry workSpec = workDatabase.getWorkSpec(workSpecId);
                            if (workSpec == null) {
                                final ResultFuture<ListenableWorker.Result> dialogStateMutableState = receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG;
                                final int logLevel3 = LogConfig.minLevel;
                                final ListenableWorker.Result.Failure notEnqueued = new ListenableWorker.Result.Failure();
                                dialogStateMutableState.set(notEnqueued);
                            } else {
                                final ConstraintTrackers workConstraintsTracker = workManagerImpl.constraintsTrackerListener;
                                // The tracker is built for the receiver and given only this one
                                // spec, so the check below covers just this worker.
                                final ConstraintsTracker workConstraintsTracker1 = new ConstraintsTracker(workConstraintsTracker, receiver);
                                final List<WorkSpecEntry> work = Collections.singletonList(workSpec);
                                workConstraintsTracker1.replace((Iterable<WorkSpecEntry>) work);
                                final String workSpecId1 = receiver.P66Dq17rWFl.id.toString();
                                final boolean allConstraintsMet = workConstraintsTracker1.areAllConstraintsMet(workSpecId1);
                                // If all constraints are met, the delegate is started. Otherwise
                                // the result becomes Retry.
                                if (allConstraintsMet) {
                                    final int logLevel4 = LogConfig.minLevel;
                                    try {
                                        final DialogFuture startWorkFuture = receiver.TZmRunT3tfI9.UYYN6NIEHSWPkLF7P6jIyNANYxOgd();
                                        final Executor backgroundExecutor = receiver.P66Dq17rWFl.backgroundExecutor;
                                        // The listener is attached to the start future and runs on
                                        // the worker's background executor when that future
                                        // completes.
                                        startWorkFuture.addListener(new WorkerRunnable(receiver, 0, startWorkFuture), backgroundExecutor);
                                    } catch (final Throwable t) {
                                        final int logLevel5 = LogConfig.minLevel;
                                        // The flag read and the result set happen under the
                                        // receiver's lock. A set flag gives Retry; otherwise the
                                        // result is Failure.
                                        synchronized (receiver.NHqlWx0FnxA9uice) {
                                            boolean b = receiver.zxkTmNN5b3rIAAX;
                                            if (b) {
                                                final ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                                                receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.set(retry);
                                            } else {
                                                final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                                                receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.set(failure);
                                            }
                                        }
                                    }
                                } else {
                                    final int logLevel6 = LogConfig.minLevel;
                                    final ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                                    receiver.lNAp51FdVNz2sB9ESRTD4r7IXFaG.set(retry);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                DeferredUpdate.update((DeferredUpdate) taskPayload);
                return;
            default:
                final PageIndicator carousel = (PageIndicator) taskPayload;
                final ArrayList<ImageView> views = carousel.views;
                final int size = views.size();
                final IndicatorSource adapter = carousel.adapter;
                final int count = adapter.getCount();
                // Matches the view count to the adapter count. For example, 2 views and 5 items
                // add 3 views, while 6 views and 4 items remove 2.
                if (size < count) {
                    int difference = carousel.adapter.getCount() - views.size();
                    for (int i = 0; i < difference; i = i + 1) {
                        carousel.addView(i);
                    }
                } else if (views.size() > carousel.adapter.getCount()) {
                    int difference2 = views.size() - carousel.adapter.getCount();
                    for (int i = 0; i < difference2; i = i + 1) {
                        carousel.removeView();
                    }
                }
                // The size is read after resizing, so every view in the adjusted list is bound,
                // from 0 up to the new count minus one.
                for (int i = 0, n = carousel.views.size(); i < n; i++) {
                    carousel.bindView(i);
                }

                for (ImageView imageView : views) {
                    // Every view gets the same width, and the int cast drops any fraction of
                    // itemWidth. requestLayout makes the new width take effect.
                    int i = (int) carousel.itemWidth;
                    imageView.getLayoutParams().width = i;
                    imageView.requestLayout();
                }
                // On an adapter change, the adapter is refreshed and a new listener is registered.
                // The listener is given the current position at once, so it starts in sync instead
                // of waiting for the next event.
                if (carousel.adapter.isChanged()) {
                    carousel.adapter.refresh();
                    final PositionListener listener = carousel.createListener();
                    carousel.adapter.addListener(listener);
                    listener.setPosition(carousel.adapter.getCurrentPosition());
                }
                return;
        }
    }
}
