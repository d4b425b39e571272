/*
 * Wraps a suspend function of a sheet and its view that does no work of its own and finishes with
 * Unit.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class ShowSheetLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object sheet, Object view, Object continuation) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) sheet;
        View sheetView = (View) view;
        Continuation sheetContinuation = (Continuation) continuation;
        new ShowSheetLambda(sheetContinuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    public ShowSheetLambda(Continuation<? super ShowSheetLambda> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result from the resumed continuation is rethrown here; any other result ends in
        // Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
