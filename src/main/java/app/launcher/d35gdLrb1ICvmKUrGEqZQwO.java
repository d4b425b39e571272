package app.launcher;

import kotlin.coroutines.Continuation;

/** A continuation under the name the coroutine bodies take it by (DatabaseUpdateJob). */
public interface d35gdLrb1ICvmKUrGEqZQwO<T> extends Continuation<T> {
}
