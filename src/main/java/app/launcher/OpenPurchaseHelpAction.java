/*
 * Coroutine body that opens the purchase help article using the dialog sheet's context. invoke
 * builds a fresh copy through create and runs it at once with Unit. There is no suspension point,
 * so it finishes in one step and returns Unit.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
public final class OpenPurchaseHelpAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final dralalio.launcher.dialog.DialogSheet<Integer> flow;

    public OpenPurchaseHelpAction(dralalio.launcher.dialog.DialogSheet<Integer> flow, Continuation<? super OpenPurchaseHelpAction> continuation) {
        super(2, (Continuation) continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before anything is opened.
        ResultKt.throwOnFailure(obj);
        UrlOpener.open(this.flow.getContext(), "https://help.vendor.example/article/10-purchase-help");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy keeps the same sheet, so repeated invocations open the article from the same
        // context.
        return (Continuation<Unit>) (Continuation) new OpenPurchaseHelpAction(this.flow, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPurchaseHelpAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
