/*
 * Waits three seconds as a resumable coroutine, then asks the fullscreen activity to hide its
 * bars. invoke builds a fresh instance through create and runs invokeSuspend, which suspends in
 * delay at label 0 and finishes on resumption at label 1.
 */
package common;

import dralalio.launcher.ui.FullscreenActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body launched when the system bars become visible: waits, then hides them again.
 */
public final class DelayedHideAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FullscreenActivity activity;
    /**
     * Resume point: 0 before the delay, 1 after it; any other value throws.
     */
    public int label;

    public DelayedHideAction(FullscreenActivity activity, Continuation<? super DelayedHideAction> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance, so label starts at 0 and separate runs share no
        // progress.
        return (Continuation<Unit>) (Continuation<?>) new DelayedHideAction(activity, (Continuation<? super DelayedHideAction>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DelayedHideAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before delaying so a suspended run resumes in case 1 rather than delaying
                // again.
                label = 1;
                // If delay completes without suspending, control falls straight through to the
                // hide step.
                if (DelayKt.delay(3000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Mask bit 1 applies the hidden state when the bars are still shown.
        FullscreenActivity.updateUiVisibility(activity, false, 3);
        return Unit.INSTANCE;
    }
}
