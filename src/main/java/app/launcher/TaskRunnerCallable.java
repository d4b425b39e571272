/*
 * Adapts one runner and payload to Callable, so the work can be submitted to an executor; call
 * passes both to TaskRunner.run and returns its result.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class TaskRunnerCallable implements Callable {

    public final TaskRunner runner;
    public final TaskPayload payload;

    public TaskRunnerCallable(TaskRunner runner, TaskArgument argument) {
        this.runner = runner;
        this.payload = argument;
    }

    @Override
    public final Object call() {
        return TaskRunner.run(this.runner, this.payload);
    }
}
