package app.launcher;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future task that also tells its failure callback when the task throws (SubmitCallable). */
public final class CallbackFutureTask extends FutureTask<Object> {
    public final TaskRunner.FailureCallback failure;

    public CallbackFutureTask(Callable<?> task, TaskRunner.FailureCallback failure) {
        super((Callable<Object>) task);
        this.failure = failure;
    }

    @Override
    protected void setException(Throwable error) {
        failure.onFailure(error);
        super.setException(error);
    }
}
