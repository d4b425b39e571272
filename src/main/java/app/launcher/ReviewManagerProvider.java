/*
 * Holds a review manager that is created on first access of manager; NONE mode adds no
 * synchronization, so use it from one thread.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;

public final class ReviewManagerProvider {
    public final Lazy manager;

    public ReviewManagerProvider(Context context) {
        manager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ReviewManagerFactory(context));
    }
}
