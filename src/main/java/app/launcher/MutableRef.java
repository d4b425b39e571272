package app.launcher;

/** A mutable slot that lambdas share (Kotlin's captured var), under the name ClickLauncher uses. */
public final class MutableRef<T> {
    public T element;
}
