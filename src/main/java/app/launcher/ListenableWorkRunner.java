/*
 * Runnable that waits for a task future's inner future to produce a worker result and stores any
 * non-null result on the task future. It calls finish on the task future whether the wait
 * succeeds, is cancelled or fails.
 */
package app.launcher;

import android.annotation.SuppressLint;

import androidx.work.ListenableWorker;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ListenableWorkRunner implements Runnable {
    public final TaskFuture resultFuture;

    /**
     * The string argument is accepted but never stored.
     */
    public ListenableWorkRunner(final TaskFuture resultFuture, final String s) {
        this.resultFuture = resultFuture;
    }

    @SuppressLint({ "SyntheticAccessor" })
    @Override
    public final void run() {
        final TaskFuture resultFuture = this.resultFuture;
        try {
            // get() blocks the calling thread until the inner future completes, is cancelled or
            // fails.
            final ListenableWorker.Result result = resultFuture.innerFuture.get();
            // Only the reads of the removed log calls are left in each branch
            if (result == null) {
                BaseDialogFragment.get();
                final int tag = TaskFuture.tag;
                final String workerClassName = resultFuture.workSpec.workerClassName;
            }
            else {
                BaseDialogFragment.get();
                final int tag = TaskFuture.tag;
                final String workerClassName = resultFuture.workSpec.workerClassName;
                result.toString();
                resultFuture.result = result;
            }
        }
        catch (CancellationException ex) {
            BaseDialogFragment.get();
            final int tag = TaskFuture.tag;
        }
        catch (InterruptedException | ExecutionException ex2) {
            BaseDialogFragment.get();
            final int tag = TaskFuture.tag;
        }
        finally {
            // Because finish sits in finally, it also runs when an unchecked exception escapes the
            // try block.
            resultFuture.finish();
        }
    }
}
