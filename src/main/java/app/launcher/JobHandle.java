package app.launcher;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The handle of a launched coroutine that ClickLauncher keeps, so that the next click can cancel it. */
public final class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
