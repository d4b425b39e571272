package app.launcher;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers from the Kotlin standard library, in the forms the callers use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Whether at least {@code millis} ms have passed since {@code since} (a currentTimeMillis time). */
    public static boolean elapsedAtLeast(long since, long millis) {
        return System.currentTimeMillis() - since >= millis;
    }

    /** Adds every element of the source to the destination. */
    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, source);
    }

    /** A read-only set of the elements, in array order. */
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static WorkGenerationalId toWorkGenerationalId(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }

    public static WorkGenerationalId toGenerationalId(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    /** The elements of items that other doesn't hold, without duplicates. */
    public static <T> Set<T> subtract(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.subtract(items, other);
    }

    /** The elements of items, in order, that other doesn't hold. */
    public static <T> List<T> minus(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.minus(items, other);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** A list holding the elements now, so later changes to the source don't show. */
    public static <T> List<T> materialize(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** The size when items is a collection, otherwise the default. */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static <T> void forEach(Iterable<? extends T> items, Transformer<? super T, ?> action) {
        for (T item : items) {
            action.invoke(item);
        }
    }

    /**
     * The elements' strings after the transform, joined with the separator (", " when null). The
     * int is the Kotlin defaults mask of joinToString and is not needed here.
     */
    public static <T> String joinToString(Iterable<? extends T> items, int defaultsMask, CharSequence separator,
            Function1<? super T, ? extends CharSequence> transform) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }

    /** Tints the drawable with the colour. */
    public static void tint(android.graphics.drawable.Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
