package app.launcher;

/** A payload that TaskRunnerCallable runs; the callers only name the type. */
public abstract class TaskArgument extends TaskPayload {
}
