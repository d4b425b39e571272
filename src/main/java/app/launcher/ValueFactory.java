package app.launcher;

/** Hands out the value source that CollectionProvider reads its flag from. */
public final class ValueFactory {
    public final ValueSource source;

    public ValueFactory(ValueSource source) {
        this.source = source;
    }

    public Object get() {
        return source;
    }
}
