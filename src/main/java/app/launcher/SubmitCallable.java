/*
 * A Callable that, when called, wraps the stored task and failure callback in a new
 * CallbackFutureTask and submits it to the holder's executor. It returns what submit returns, not
 * the task's own value.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {
    public final ExecutorHolder executor;
    public final Callable task;
    public final TaskRunner.FailureCallback failure;

    public SubmitCallable(ExecutorHolder executorHolder, Callable callable, TaskRunner.FailureHandler failureHandler) {
        this.executor = executorHolder;
        this.task = callable;
        this.failure = failureHandler;
    }

    @Override
    public final Object call() {
        ExecutorHolder executorHolder = this.executor;
        // A fresh wrapper is made on each call, so calling this twice submits the task twice.
        CallbackFutureTask futureTask = new CallbackFutureTask(this.task, this.failure);
        return executorHolder.executor.submit(futureTask);
    }
}
