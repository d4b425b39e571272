/*
 * Runs work specs in-process once they are eligible. schedule sorts each enqueued spec into one of
 * three paths: a timed post on the delay tracker's handler, a set of constrained specs watched by
 * the constraints tracker, or an immediate start on the processor. The constraints tracker calls
 * back onAllConstraintsMet and onAllConstraintsNotMet to start or stop watched specs. onExecuted,
 * received once the scheduler has registered itself with the processor, drops finished work from
 * the watched set. The token registry is checked so that an id already holding a token is not
 * started again.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GreedyScheduler implements Scheduler, ExecutionListener, ConstraintsCallback {
    public final Context appContext;
    public final Processor processor;
    public final ConstraintsTracker constraintsTracker;
    public final DelayedWorkTracker delayScheduler;
    /**
     * Null until the first schedule or cancel call, which fills it from ProcessCheck for the app
     * context; that result is reused afterwards.
     */
    public Boolean isEnabled;
    /**
     * Holds the constrained specs currently handed to the constraints tracker. It is guarded by
     * lock and passed whole to replace after every change.
     */
    public final HashSet pendingWork = new HashSet();
    /**
     * Maps generational ids to work tokens; contains decides whether a spec has already been
     * started.
     */
    public final WorkTokenRegistry tracker = new WorkTokenRegistry();
    public final Object lock;
    /**
     * Set once the scheduler has added itself to the processor's execution listeners, so that
     * registration happens only once.
     */
    public boolean registered;

    static {
        LogTag.tagFor("GreedyScheduler");
    }

    public GreedyScheduler(Context context, androidx.work.rUvlM2aLTDx configuration, TaskExecutor taskExecutor, Processor processor) {
        this.appContext = context;
        this.processor = processor;
        this.constraintsTracker = new ConstraintsTracker(taskExecutor, this);
        this.delayScheduler = new DelayedWorkTracker(this, configuration.zUNRFtQNprcFe4VB2ik7L2Tq3P);
        this.lock = new Object();
    }

    /**
     * Stops everything tied to one spec id. It drops any pending delayed runnable from both the
     * map and the handler, then stops each token the registry held for that id. Returns early when
     * the scheduler is disabled.
     */
    @Override // app.launcher.Scheduler
    public final void cancel(String workSpecId) {
        Boolean isEnabled = this.isEnabled;
        Processor processor = this.processor;
        if (isEnabled == null) {
            androidx.work.rUvlM2aLTDx configuration = processor.configuration;
            this.isEnabled = ProcessCheck.get(this.appContext);
        }
        if (!this.isEnabled.booleanValue()) {
            LogTag.get().getClass();
            return;
        }
        // Registration also happens here, not only in schedule, so a cancel that arrives first
        // still hooks the scheduler into onExecuted.
        if (!this.registered) {
            processor.executionListeners.add(this);
            this.registered = true;
        }
        LogTag.get().getClass();
        DelayedWorkTracker delayedWorkTracker = this.delayScheduler;
        if (delayedWorkTracker != null) {
            Runnable runnable = (Runnable) delayedWorkTracker.pendingWork.remove(workSpecId);
            if (runnable != null) {
                ((Handler) delayedWorkTracker.clock.appContext).removeCallbacks(runnable);
            }
        }
        // removeAll detaches every token stored under the id, and each one is stopped in turn.
        Iterator it = this.tracker.removeAll(workSpecId).iterator();
        while (it.hasNext()) {
            processor.stopWork((WorkToken) it.next());
        }
    }

    /**
     * Called by the constraints tracker with specs whose constraints now hold. Each spec without a
     * token gets one from the registry and is started.
     */
    @Override
    public final void onAllConstraintsMet(List<WorkSpec> workSpecs) {
        for (WorkSpec workSpec : workSpecs) {
            WorkGenerationalId id = CollectionUtils.toWorkGenerationalId(workSpec);
            WorkTokenRegistry runExecutionLauncher = this.tracker;
            if (!runExecutionLauncher.contains(id)) {
                LogTag.get().getClass();
                id.toString();
                this.processor.startWork(runExecutionLauncher.get(id), null);
            }
        }
    }

    /**
     * Processor callback after work finishes. It releases the token and, if the spec was being
     * watched, removes it from pendingWork and pushes the smaller set to the constraints tracker.
     * The loop breaks right after removing, since continuing to iterate a HashSet modified outside
     * its iterator would fail.
     */
    @Override // app.launcher.ExecutionListener
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        this.tracker.remove(id);
        synchronized (this.lock) {
            Iterator it = this.pendingWork.iterator();
            while (it.hasNext()) {
                WorkSpec workSpec = (WorkSpec) it.next();
                if (CollectionUtils.toWorkGenerationalId(workSpec).equals(id)) {
                    LogTag.get().getClass();
                    Objects.toString(id);
                    this.pendingWork.remove(workSpec);
                    this.constraintsTracker.replace(this.pendingWork);
                    break;
                }
            }
        }
    }

    /**
     * Called when constraints stop holding. Any token still registered for a spec is removed and
     * its work stopped; specs with no token are skipped.
     */
    @Override
    public final void onAllConstraintsNotMet(ArrayList workSpecs) {
        for (WorkSpec workSpec : (ArrayList<WorkSpec>) workSpecs) {
            WorkGenerationalId id = CollectionUtils.toWorkGenerationalId(workSpec);
            LogTag.get().getClass();
            id.toString();
            WorkToken runWhenSubmittedToArt = this.tracker.remove(id);
            if (runWhenSubmittedToArt != null) {
                this.processor.stopWork(runWhenSubmittedToArt);
            }
        }
    }

    @Override
    public final boolean requiresSystemRun() {
        return false;
    }

    @Override // app.launcher.Scheduler
    public final void schedule(WorkSpec... workSpecs) {
        if (this.isEnabled == null) {
            androidx.work.rUvlM2aLTDx configuration = this.processor.configuration;
            this.isEnabled = ProcessCheck.get(this.appContext);
        }
        if (!this.isEnabled.booleanValue()) {
            LogTag.get().getClass();
            return;
        }
        if (!this.registered) {
            this.processor.executionListeners.add(this);
            this.registered = true;
        }
        HashSet<WorkSpec> work = new HashSet();
        HashSet id = new HashSet();
        for (WorkSpec workSpec : workSpecs) {
            WorkGenerationalId generationalId = CollectionUtils.toWorkGenerationalId(workSpec);
            // A spec whose id already holds a token is skipped entirely, whatever its state, and
            // only ENQUEUED specs go further.
            if (!this.tracker.contains(generationalId)) {
                long calculateNextRunTime = workSpec.lastRunTime();
                long currentTimeMillis = System.currentTimeMillis();
                if (workSpec.state == WorkState.ENQUEUED) {
                    // A next-run time still in the future means the spec waits on a timer rather
                    // than on constraints.
                    if (currentTimeMillis < calculateNextRunTime) {
                        DelayedWorkTracker delayedWorkTracker = this.delayScheduler;
                        if (delayedWorkTracker != null) {
                            HashMap hashMap = delayedWorkTracker.pendingWork;
                            // Any earlier runnable for the same id is taken off the handler first,
                            // so rescheduling replaces the timer instead of duplicating it.
                            Runnable runnable = (Runnable) hashMap.remove(workSpec.id);
                            Clock clock = delayedWorkTracker.clock;
                            if (runnable != null) {
                                ((Handler) clock.appContext).removeCallbacks(runnable);
                            }
                            DelayedWorkRunnable delayedRunnable = new DelayedWorkRunnable(delayedWorkTracker, workSpec);
                            hashMap.put(workSpec.id, delayedRunnable);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // The delay uses a fresh clock reading: if lastRunTime gives T and now
                            // is T-3000, the runnable is posted 3000 ms later.
                            long lastRunTime = workSpec.lastRunTime() - currentTimeMillis2;
                            ((Handler) clock.appContext).postDelayed(delayedRunnable, lastRunTime);
                        }
                    } else if (workSpec.isConstrained()) {
                        int i = Build.VERSION.SDK_INT;
                        // Device-idle constraints on API 23+ and content triggers on API 24+ are
                        // only logged and left alone. For example, on API 24 a spec with no idle
                        // requirement and an empty trigger list is collected for watching.
                        if (i >= 23 && workSpec.constraints.requiresDeviceIdle) {
                            LogTag.get().getClass();
                            workSpec.toString();
                        } else if (i < 24 || workSpec.constraints.contentTriggers.isEmpty()) {
                            work.add(workSpec);
                            id.add(workSpec.id);
                        } else {
                            LogTag.get().getClass();
                            workSpec.toString();
                        }
                    } else {
                        // An unconstrained spec that is already due starts right away with a token
                        // from the registry.
                        WorkGenerationalId id2 = CollectionUtils.toWorkGenerationalId(workSpec);
                        if (!this.tracker.contains(id2)) {
                            LogTag.get().getClass();
                            WorkToken runWhenSubmittedToArt = this.tracker.get(CollectionUtils.toWorkGenerationalId(workSpec));
                            this.processor.startWork(runWhenSubmittedToArt, null);
                        }
                    }
                }
            }
        }
        // The constrained specs from this call are merged under the lock, then replace is called
        // once with the full watched set.
        synchronized (this.lock) {
            if (!work.isEmpty()) {
                TextUtils.join(",", id);
                LogTag.get().getClass();
                this.pendingWork.addAll(work);
                this.constraintsTracker.replace(this.pendingWork);
            }
        }
    }
}
