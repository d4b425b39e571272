/*
 * A three-argument suspend block that saves whether the home widget stack fills the screen. invoke
 * ignores its first two arguments, builds a fresh copy bound to the given continuation and runs it
 * at once. invokeSuspend rethrows a failed result, then writes the inverse of the captured flag.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import android.content.SharedPreferences;

public final class SetStackCollapsedAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean $stackCollapsed;
    public final SharedPreferences $preferences;

    public SetStackCollapsedAction(SharedPreferences preferences, Continuation continuation, boolean z) {
        super(3, continuation);
        this.$stackCollapsed = z;
        this.$preferences = preferences;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Continuation continuation = (Continuation) o2;
        boolean z = this.$stackCollapsed;
        return new SetStackCollapsedAction(this.$preferences, continuation, z).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The value is inverted: a collapsed stack stores false and an expanded one stores true.
        boolean fillScreen = !this.$stackCollapsed;
        Prefs.putBooleanPref(this.$preferences, "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", fillScreen);
        return Unit.INSTANCE;
    }
}
