package app.launcher;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * List helpers from the Kotlin standard library that indexed loops and list builders use.
 */
public final class CountOverflow {
    private CountOverflow() {
    }

    /** Thrown by indexed loops when the index passes Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** The list as read-only: the shared empty list, a singleton list, or the list itself. */
    public static <T> List<T> asReadOnlyList(List<T> list) {
        switch (list.size()) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.listOf(list.get(0));
            default:
                return list;
        }
    }

    /** Cancels the scope's job, with the cause when one is given. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** A new scope for a list row's background work. */
    public static common.Tracker create() {
        return new common.Tracker();
    }
}
