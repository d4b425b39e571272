/*
 * Completion callback that ignores the throwable it receives, cancels the Android
 * CancellationSignal, then cancels the job, and returns Unit.
 */
package app.launcher;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.os.CancellationSignal;

public final class CancellationSignalHandler extends Lambda implements Transformer {
    public final Job job;
    public final CancellationSignal signal;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        signal.cancel();
        job.cancel(null);
        return Unit.INSTANCE;
    }

    /**
     * The image request is stored as the job that invoke cancels.
     */
    public CancellationSignalHandler(CancellationSignal signal, ImageRequest2 request) {
        super(1);
        this.signal = signal;
        this.job = request;
    }
}
