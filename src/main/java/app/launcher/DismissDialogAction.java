/*
 * A three-argument suspend lambda that, when run, schedules automatic dismissal of the
 * controller's dialog and completes with Unit. The constructor declares arity 3 to the base class
 * and keeps the controller for each run.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class DismissDialogAction extends BaseSuspendLambda implements Function3 {

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        controller.dialog.scheduleAutoDismiss();
        return Unit.INSTANCE;
    }

    // Called with the dialog, a view and the continuation
    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        // The dialog and view arguments are ignored; a fresh instance bound to the same controller
        // and the given continuation runs at once.
        return new DismissDialogAction(controller, (SuspendContinuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public DismissDialogAction(AccountController controller, SuspendContinuation<? super DismissDialogAction> completion) {
        super(3, (SuspendContinuation) completion);
        this.controller = controller;
    }

    public final AccountController controller;
}
