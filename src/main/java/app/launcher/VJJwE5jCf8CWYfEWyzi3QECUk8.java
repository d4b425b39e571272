package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine, under the name its callers use: kotlinx.coroutines' launch with its defaults
 * (a null context adds nothing to the scope's; the last argument is the mask of defaulted arguments).
 */
public final class VJJwE5jCf8CWYfEWyzi3QECUk8 {
    private VJJwE5jCf8CWYfEWyzi3QECUk8() {
    }

    public static Job hI5mirt7dBVbXHN7HNMyDnkkZ(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
