/*
 * Suspend lambda that takes a sheet dialog, a view and a continuation. Each invoke builds a new
 * instance bound to the same owner and runs its body at once, and that body asks the owner to show
 * its dialog.
 */
package dralalio.launcher.notification;

import kotlin.jvm.functions.Function3;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DismissLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final DialogHost owner;

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the incoming result carries a failure, so showDialog runs only on a
        // successful resume.
        ResultKt.throwOnFailure(object);
        owner.showDialog();
        return Unit.INSTANCE;
    }

    public DismissLambda(DialogHost owner, Continuation<? super DismissLambda> continuation) {
        // Arity 3 matches the three Function3 parameters.
        super(3, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) o1;
        View view = (View) o2;
        Continuation continuation = (Continuation) o3;
        return new DismissLambda(owner, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
