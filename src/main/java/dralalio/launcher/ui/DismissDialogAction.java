/*
 * Dismisses a SimpleSheetDialog as a three-argument suspend lambda: invoke builds a fresh instance
 * bound to the dialog and continuation, then runs invokeSuspend at once, which hides the dialog
 * and returns Unit.
 */
package dralalio.launcher.ui;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DismissDialogAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the dialog is hidden only on success.
        ResultKt.throwOnFailure(result);
        this.dialog.hideDialog();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        SimpleSheetDialog sheetDialog = (SimpleSheetDialog) dialog;
        View target = (View) view;
        Continuation continuation = (Continuation) completion;
        // The receiving instance is left as is; each call gets its own copy holding the dialog.
        DismissDialogAction action = new DismissDialogAction(continuation);
        action.dialog = sheetDialog;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    public DismissDialogAction(Continuation<? super DismissDialogAction> completion) {
        super(3, (Continuation) completion);
    }
}
