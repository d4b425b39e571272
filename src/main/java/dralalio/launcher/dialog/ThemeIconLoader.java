/*
 * Loads a drawable resource from the Context passed as invoke's second argument and wraps it in a
 * ScaledDrawable with factor 0.6666667, two thirds. Each invoke builds a fresh loader holding that
 * context and runs its body directly, so nothing suspends.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import common.ScaledDrawable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class ThemeIconLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int iconRes;
    public Context context;

    public ThemeIconLoader(int iconRes, Continuation<? super ThemeIconLoader> continuation) {
        super(3, (Continuation) continuation);
        this.iconRes = iconRes;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Context context = this.context;
        // An id that does not exist in the context's resources makes this throw
        // Resources.NotFoundException.
        Drawable drawable = ContextCompat.getDrawable(context, this.iconRes);

        return new ScaledDrawable(drawable, 0.6666667f);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is unused, and the third is taken as the continuation.
        ThemeIconLoader loader = new ThemeIconLoader(this.iconRes, (Continuation) p3);
        loader.context = (Context) p2;
        return loader.invokeSuspend(Unit.INSTANCE);
    }
}
