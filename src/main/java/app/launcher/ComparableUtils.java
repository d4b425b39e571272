package app.launcher;

import android.content.ComponentCallbacks;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;

/**
 * Comparison helpers for comparators, plus the Koin lookup for Android components.
 */
public final class ComparableUtils {
    private ComparableUtils() {
    }

    /** Null sorts first; otherwise the natural order of the values. */
    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static <T extends Comparable<?>> int compare(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static Koin getKoin(ComponentCallbacks callbacks) {
        return ComponentCallbackExtKt.getKoin(callbacks);
    }
}
