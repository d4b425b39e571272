/*
 * Coroutine dispatcher that either sends work to the dispatcher obtained from
 * UPqBS2Tn1mqWAhPy89i6KSmVRGj6.INSTANCE or puts it into its own TaskQueue. A runnable is queued
 * locally only when that dispatcher needs no dispatch and the queue is scheduled but not draining.
 * In any other case it is wrapped in a DrainTask with the queue and passed on.
 */
package app.launcher;

import app.launcher.UPqBS2Tn1mqWAhPy89i6KSmVRGj6;
import app.launcher.rXLt3z14lt;

public final class ThrottledDispatcher extends Dispatcher {
                    /**
                     * Both methods read this queue's draining and scheduled flags.
                     */
                    public final TaskQueue queue = new TaskQueue();

                    @Override
                    public final void dispatch(rXLt3z14lt coroutineContext, Runnable runnable) {
                        TaskQueue taskQueue = queue;
                        MainDispatcher mainDispatcher = DispatcherDefaults.main;
                        Dispatcher dispatcher = UPqBS2Tn1mqWAhPy89i6KSmVRGj6.INSTANCE.getDispatcher();
                        // The negated term is true when the queue is draining or is not scheduled.
                        if (dispatcher.isDispatchNeeded(coroutineContext) || !(!taskQueue.draining && taskQueue.scheduled)) {
                            dispatcher.dispatch(coroutineContext, new DrainTask(taskQueue, runnable));
                        } else if (taskQueue.tasks.offer(runnable)) {
                            taskQueue.scheduleDrain();
                        } else {
                            throw new IllegalStateException("cannot enqueue any more runnables".toString());
                        }
                    }

                    @Override
                    public final boolean isDispatchNeeded(rXLt3z14lt coroutineContext) {
                        MainDispatcher mainDispatcher = DispatcherDefaults.main;
                        // This is true whenever the underlying dispatcher needs a dispatch, or the
                        // queue is scheduled and not draining.
                        return UPqBS2Tn1mqWAhPy89i6KSmVRGj6.INSTANCE.getDispatcher().isDispatchNeeded(coroutineContext) || (!queue.draining && queue.scheduled);
                    }
}
