/*
 * Deletes one ItemInfo through the FavoritesRepository DAO as a three-argument suspend action.
 * invoke casts its dialog and view arguments but does not use them, builds a new copy bound to the
 * same item and repository with the given continuation, and runs its body at once.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.view.View;

public final class DialogActionLambda extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public final FavoritesRepository scope;
    public final ItemInfo callback;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        dralalio.launcher.dialog.SimpleSheetDialog dialog =
                (dralalio.launcher.dialog.SimpleSheetDialog) p0;
        View view = (View) p1;
        Continuation continuation = (Continuation) p2;
        DialogActionLambda lambda =
                new DialogActionLambda(callback, scope, continuation);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed result before deleting, so a failure never reaches the DAO call.
        ResultKt.throwOnFailure($result);
        scope.getDao().delete(callback);
        return Unit.INSTANCE;
    }

    public DialogActionLambda(ItemInfo callback, FavoritesRepository scope,
                              Continuation continuation) {
        super(3, continuation);
        this.scope = scope;
        this.callback = callback;
    }
}
