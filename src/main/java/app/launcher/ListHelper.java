package app.launcher;

/**
 * Applies one function to every element of a list, in list order.
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> void add(Iterable<? extends T> items, Transformer<? super T, ?> action) {
        for (T item : items) {
            action.invoke(item);
        }
    }
}
