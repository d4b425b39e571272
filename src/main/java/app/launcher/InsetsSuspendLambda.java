/*
 * Three-argument suspend callback. Each invocation builds a fresh instance bound to the same
 * InsetsOwner and runs its body at once. The body asks the owner to update its insets and returns
 * Unit without suspending. The dialog and view arguments are only cast, so a wrong type fails
 * there.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class InsetsSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final InsetsOwner owner;

    public InsetsSuspendLambda(InsetsOwner insetsOwner, Continuation<? super InsetsSuspendLambda> completion) {
        super(3, (Continuation) completion);
        owner = insetsOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit here, so only a failure result handed in from elsewhere would throw.
        ResultKt.throwOnFailure(result);
        owner.updateInsets();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object target, Object completion) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialog;
        View view = (View) target;
        return new InsetsSuspendLambda(owner, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
