/*
 * Wraps a three-argument suspend callback taking a sheet dialog, a view and a continuation. It
 * asks the view model's billing object for its renderer and completes with Unit without
 * suspending.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.view.View;

public final class ClickSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PurchaseViewModel viewModel;

    public ClickSuspendLambda(PurchaseViewModel viewModel, Continuation<? super ClickSuspendLambda> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        viewModel.billing.obtainRenderer();
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        dralalio.launcher.dialog.SimpleSheetDialog dialogVar = (dralalio.launcher.dialog.SimpleSheetDialog) obj;
        View view = (View) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once. The dialog and view are cast but not passed on.
        return new ClickSuspendLambda(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
