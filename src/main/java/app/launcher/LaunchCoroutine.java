/*
 * Suspend lambda that opens the stored name through UrlOpener with the stored context. Each invoke
 * builds a fresh instance with the given continuation and runs its body at once.
 */
package app.launcher;

import kotlin.Unit;
import android.content.Context;

public final class LaunchCoroutine extends SuspendBlock implements TriFunction {
    public final Context $context;
    public final String $name;

    public LaunchCoroutine(Context context, String name, CoroutineContinuation<? super LaunchCoroutine> continuation) {
        // Arity 3: dialog, clicked view and continuation.
        super(3, continuation);
        this.$context = context;
        this.$name = name;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows first if the resumed result carries a failure, so nothing is opened in that
        // case.
        ResultChecks.throwOnFailure($result);
        UrlOpener.open(this.$context, this.$name);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object simpleSheetDialog, Object view, Object continuation) {
        // The dialog and view arguments are ignored, and only the continuation is used.
        return new LaunchCoroutine(this.$context, this.$name, (CoroutineContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
