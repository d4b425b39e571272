/*
 * Kotlin zero-argument function (super(0) gives the arity) that builds a new ReviewManagerImpl
 * from the held context on each invoke.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class ReviewManagerFactory extends Lambda implements Function0 {
    public final Context context;

    public ReviewManagerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new ReviewManagerImpl(context);
    }
}
