/*
 * Bridges a callback-style call to a suspended coroutine. Results and errors from calls that were
 * not cancelled resume the continuation, while invoking this as a transformer cancels the given
 * job.
 */
package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;
import java.io.IOException;
import app.launcher.Outcome.Result;

public final class ResultForwarder implements ResultCallback, Transformer {
    public final CancellableContinuation<Result> channel;
    public final Job job;

    public ResultForwarder(Job job, CancellableContinuationImpl continuation) {
        this.job = job;
        this.channel = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            this.job.cancel(null);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onError(Call call, IOException iOException) {
        // An IOException from a call that was cancelled is dropped, so the continuation is not
        // resumed with a failure after cancellation.
        if (!call.canceled) {
            this.channel.resumeWith(new WeatherResult.Failure(iOException));
        }
    }

    @Override
    public final void onResult(Result result) {
        this.channel.resumeWith(result);
    }
}
