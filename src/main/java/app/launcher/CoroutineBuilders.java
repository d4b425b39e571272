package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch with its default arguments, as Java callers name it (DialogClickListener). */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Bit 1 of mask takes the default (empty) context for context; the start is always the default one. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** The same launch for ClickLauncher's save, whose job it keeps as a handle to cancel. */
    public static JobHandle launch(CoroutineScope scope, CoroutineContext context, SaveCoroutine block, int mask) {
        return new JobHandle(launch(scope, context, (Function2) block, mask));
    }
}
