/*
 * Lets a value source derive another source from a scheduler, an int transform and a mode.
 */
package app.launcher;

public interface TransformableSource <T> extends ValueSource<T> {
    ValueSource<T> withTransform(
            Scheduler2 scheduler,
            int transform,
            TransformMode mode);
}
