package app.launcher;

import kotlin.Function;

/**
 * A one-argument function from P1 to R, built on Producer.
 */
public interface Transformer<P1, R> extends Function<R> {
    R invoke(P1 input);
}
