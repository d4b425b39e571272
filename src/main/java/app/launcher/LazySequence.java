package app.launcher;

/**
 * A sequence whose items are computed one at a time as its iterator is walked: Kotlin's Sequence.
 */
public interface LazySequence<T> extends kotlin.sequences.Sequence<T> {
}
