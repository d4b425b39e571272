/*
 * Kotlin suspend lambda of arity three that, when run, writes false under the lock-screen-action
 * preference key through the controller's prefs and finishes with Unit without suspending.
 */
package dralalio.launcher.lock_screen;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import app.launcher.Prefs;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class DisableLockScreenCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final WallpaperAdapter controller;


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Prefs.putBooleanPref(controller.getPrefs(), "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Ignores the first two arguments, takes the third as the continuation, and runs the new
        // copy at once.
        return new DisableLockScreenCoroutine(controller, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    public DisableLockScreenCoroutine(WallpaperAdapter controller, Continuation<? super DisableLockScreenCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.controller = controller;
    }
}
