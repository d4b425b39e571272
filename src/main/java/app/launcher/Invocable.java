package app.launcher;

/** A function returning R (Function6 extends it): Kotlin's function type. */
public interface Invocable<R> extends kotlin.Function<R> {
}
