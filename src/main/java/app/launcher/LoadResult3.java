package app.launcher;

/** A task's result of type TResult, as the task listeners and continuations receive it; they only name the type. */
public class LoadResult3<TResult> {
}
