/*
 * Sending side of a channel: close it with a cause, try to send, or send with a continuation.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
public interface SendChannel<E> {
    boolean close(Throwable e);
    Object trySend(E e);
    Object send(E e, Continuation<? super Unit> c);
}
