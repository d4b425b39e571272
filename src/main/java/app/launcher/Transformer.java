package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function from P1 to R, built on Producer.
 */
public interface Transformer<P1, R> extends Function1<P1, R> {
    R invoke(P1 input);

    /** Applies the function to a number (Scheduler.forEachSetBit hands on each set bit). */
    default void accept(long value) {
        invoke((P1) (Object) value);
    }
}
