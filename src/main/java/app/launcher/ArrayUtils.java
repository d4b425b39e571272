package app.launcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Array helpers from the Kotlin standard library, in the forms the callers use.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(int[] array, int value) {
        return ArraysKt.contains(array, value);
    }

    public static <T> boolean contains(T[] array, T value) {
        return ArraysKt.contains(array, value);
    }

    /** A mutable copy of the array, in array order. */
    public static <T> ArrayList<T> asList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /** The first element; throws NoSuchElementException when the array is empty. */
    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> List<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /**
     * Joins the elements' strings with the separator. The last argument is the Kotlin defaults
     * mask of joinToString; the prefix, when null, is left empty.
     */
    public static <T> String join(T[] array, CharSequence separator, CharSequence prefix, int defaultsMask) {
        return ArraysKt.joinToString(array, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }
}
