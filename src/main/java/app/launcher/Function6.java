/*
 * Marks a six-parameter function type returning R, adding nothing to Invocable.
 */
package app.launcher;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Invocable<R> {
}
