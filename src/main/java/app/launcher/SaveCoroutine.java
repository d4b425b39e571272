/*
 * Runs one step that saves the value held in the captured MutableRef into LauncherOptions through
 * setSaved, then completes without suspending. Each invoke call makes a fresh copy bound to the
 * caller's continuation and runs that copy's body straight away.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import dralalio.launcher.ui.HomeActivity;

/** The coroutine that ClickLauncher launches: it saves the holder's value into the launcher options. */
public final class SaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableRef $holder;
    public final LauncherOptions $options;
    public final HomeActivity $activity;

    public SaveCoroutine(MutableRef holder, LauncherOptions options, HomeActivity activity, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.$holder = holder;
        this.$options = options;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not read. The result is Unit, or whatever invokeSuspend throws.
        return new SaveCoroutine(this.$holder, this.$options, this.$activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine resumed with a failure, this rethrows it before anything is written.
        ResultKt.throwOnFailure($result);
        // The holder's element is read here, when the coroutine runs, so the saved value is
        // whatever the holder contains at that moment.
        this.$options.setSaved(this.$holder.element);
        return Unit.INSTANCE;
    }
}
