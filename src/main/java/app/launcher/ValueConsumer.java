package app.launcher;

/** Takes a value (NullSafeConsumer). */
public interface ValueConsumer {
    void accept(Object value);
}
