/*
 * A coroutine context with no elements, shared through the EMPTY instance. Lookups find nothing
 * and fold hands back the initial value unchanged. Removing a key returns this context. Adding
 * another context simply returns that other context, since there is nothing to merge.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import java.io.Serializable;

public final class EmptyCoroutineContext
        implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext EMPTY = new EmptyCoroutineContext();

    @Override
    public final <E extends CoroutineContext.Element>
    E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public final <R> R fold(R initial,
                            Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    public final int hashCode() {
        // Fixed at 0 because there are no elements whose hashes could be combined.
        return 0;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
