package app.launcher;

/** A unit of work handed to a runner (TaskRunnerCallable) or recorded by StartupMetrics (DelegatingRunnable). */
public abstract class TaskPayload extends Task {
}
