/*
 * Runnable that promotes a running work item to a foreground service and then completes a future.
 * run looks up the work spec by id, rejects missing or finished work, and asks the foreground
 * processor to start the foreground. It then starts the service with an intent built from the
 * spec. The future is set to null on success or after cancellation, and to the thrown error on any
 * failure.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class StartForegroundRunnable implements Runnable {

    public final WorkerWrapper wrapper;
    public final SettableFuture future;
    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;

    public StartForegroundRunnable(WorkerWrapper workerWrapper, SettableFuture settableFuture, UUID uuid, ForegroundInfo foregroundInfo, Context context) {
        this.wrapper = workerWrapper;
        this.future = settableFuture;
        this.workId = uuid;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        SettableFuture settableFuture = future;
        try {
            // Nothing is started once the future has been cancelled.
            if (!(settableFuture.value instanceof BaseFuture.Cancelled)) {
                String workKey = workId.toString();
                WorkSpec workSpec = wrapper.workSpecDao.getWorkSpec(workKey);
                // A missing or finished spec ends in IllegalStateException, which the catch below
                // stores in the future instead of letting it escape.
                if (workSpec == null || workSpec.status.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor foregroundProcessor = this.wrapper.foregroundProcessor;
                ForegroundInfo foregroundInfo = this.foregroundInfo;
                ((ForegroundService) foregroundProcessor).startForeground(workKey, foregroundInfo);
                Context context = this.context;
                Intent startForegroundIntent = androidx.work.impl.foreground.rUvlM2aLTDx.RUFhn871Yf1Lwly(context, CollectionUtils.toGenerationalId(workSpec), foregroundInfo);
                context.startService(startForegroundIntent);
            }
            // Also reached when the future was cancelled, so the future is completed on every path
            // that does not throw.
            settableFuture.set(null);
        } catch (Throwable th) {
            settableFuture.setException(th);
        }
    }
}
