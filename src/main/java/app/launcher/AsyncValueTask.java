/*
 * Holds one result that is set exactly once. The result is either computed on the calling thread
 * in the constructor, or computed on a shared thread pool and delivered by TaskFuture when it
 * completes. setResult stores the value in a volatile field and posts a ResultDispatcher to the
 * main looper; a second call throws. A failure listener added after an error is stored is called
 * at once as well as registered.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class AsyncValueTask<T> {
    /**
     * Shared by every instance; the cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final LinkedHashSet failureListeners;
    public final Handler mainHandler;
    public volatile TaskResult<T> result;
    public final LinkedHashSet successListeners;

    public final class TaskFuture extends FutureTask {
        public TaskFuture(Callable callable) {
            super(callable);
        }

        @Override
        public void done() {
            if (!isCancelled()) {
                try {
                    // The callable's TaskResult is passed on unchanged; when the callable throws,
                    // the stored error is the ExecutionException wrapping it, not its cause.
                    AsyncValueTask.this.setResult((TaskResult) get());
                } catch (InterruptedException | ExecutionException e) {
                    AsyncValueTask.this.setResult(new TaskResult(e));
                }
            }
        }
    }

    public AsyncValueTask(Callable<TaskResult<T>> callable, boolean immediate) {
        successListeners = new LinkedHashSet(1);
        failureListeners = new LinkedHashSet(1);
        mainHandler = new Handler(Looper.getMainLooper());
        result = (TaskResult) null;
        if (immediate) {
            try {
                setResult((TaskResult) callable.call());
            } catch (Throwable th) {
                // Any Throwable from an immediate call, Errors included, becomes the failure
                // result instead of escaping the constructor.
                setResult(new TaskResult(th));
            }
        } else {
            executor.execute(new TaskFuture(callable));
        }
    }

    // Not usable; always throws.
    public AsyncValueTask() {
        throw null;
    }

    public final synchronized void removeFailureListener(TaskListener taskListener) {
        this.failureListeners.remove(taskListener);
    }

    public final synchronized void notifySuccess(T result) {
        // Listeners are called on a copy, so a listener that adds or removes listeners during its
        // callback does not disturb the loop.
        Iterator it = new ArrayList(this.successListeners).iterator();
        while (it.hasNext()) {
            ((TaskListener) it.next()).onResult(result);
        }
    }

    public final synchronized void addFailureListener(TaskListener taskListener) {
        TaskResult taskResult = this.result;
        if (taskResult != null) {
            Throwable th = taskResult.error;
            if (th != null) {
                taskListener.onResult(th);
            }
        }
        this.failureListeners.add(taskListener);
    }

    public final void setResult(TaskResult<T> taskResult) {
        if (this.result == null) {
            this.result = taskResult;
            this.mainHandler.post(new ResultDispatcher(2, this));
            return;
        }
        throw new IllegalStateException("A task may only be set once.");
    }
}
