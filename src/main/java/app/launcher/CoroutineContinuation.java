package app.launcher;

import kotlin.coroutines.Continuation;

/** A continuation under the name the coroutine bodies take it by (LaunchCoroutine). */
public interface CoroutineContinuation<T> extends Continuation<T> {
}
