/*
 * Kotlin Function that also exposes an int arity.
 */
package app.launcher;

import kotlin.Function;

public interface CountedFunction<R> extends Function<R> {
    public int getArity();
}
