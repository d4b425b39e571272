package app.launcher;

/**
 * A flag supplier: hands out its flag's current value. The suppliers name the call get or provide;
 * each implements one of the two, and the other hands on to it.
 */
public interface MediaProvider {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
