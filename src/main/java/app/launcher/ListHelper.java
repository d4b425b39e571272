package app.launcher;

/**
 * Applies one function to every element of a list, in list order; the function may take its element out of the
 * list (HomeActivityLifecycleCallbacks' one-shot observers do), as it runs over a copy.
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> void add(Iterable<? extends T> items, Transformer<? super T, ?> action) {
        for (T item : kotlin.collections.CollectionsKt.toList(items)) {
            action.invoke(item);
        }
    }
}
