/*
 * Runs showBrokenDialogOnPermissionChange for the held presenter as a two-argument suspend
 * function, stepping through its work by a label field. invoke builds a fresh instance through
 * create and starts it with invokeSuspend. If the dialog call suspends, that same instance is
 * later resumed with label 1, where it only rethrows a failed result and then finishes with Unit.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.notification.NotificationSuspendLambdaKt;

/**
 * The coroutine that ViewClickAction2 launches on the onboarding presenter's scope: shows the
 * broken notification listener dialog, as the presenter's own broken-listener card does.
 */
public final class NotificationChannelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationOnboardingPresenter presenter;
    /**
     * Resumption point: 0 before the first run and 1 once the dialog call has been made. Any other
     * value means the instance was resumed without being started.
     */
    private int label;

    public NotificationChannelJob(NotificationOnboardingPresenter presenter, Continuation<? super NotificationChannelJob> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new NotificationChannelJob(presenter, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not kept, and each invoke runs a new instance, so label always
        // starts at 0.
        return ((NotificationChannelJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so a resume after suspension lands in case 1 rather than
                // showing the dialog again.
                label = 1;
                if (NotificationSuspendLambdaKt.showBrokenDialogOnPermissionChange(presenter, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
