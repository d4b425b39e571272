/*
 * Loads an icon drawable and a tint color from resources and pairs them in a DrawablePair. The
 * instance built by the constructor serves as a template: invoke copies its two resource ids into
 * a fresh lambda, binds the given context and runs the body at once, so the result comes back
 * directly without suspending.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;
import androidx.core.content.ContextCompat;
import app.launcher.DrawablePair;
import app.launcher.FgBgColors;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class DrawableLoadContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int iconResId;
    public Context context;
    public final int tintResId;
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure; when reached through invoke it is
        // always Unit.
        ResultKt.throwOnFailure(result);
        Drawable drawable = ContextCompat.getDrawable(this.context, this.iconResId);
        return new DrawablePair(
                drawable,
                new FgBgColors(
                        -1,
                        ContextCompat.getColor(
                                this.context,
                                this.tintResId
                        )
                )
        );
    }
    @Override
    public final Object invoke(final Object holder, final Object context, final Object continuation) {
        final DrawableLoadContinuation lambda = new DrawableLoadContinuation(
                this.iconResId,
                this.tintResId,
                (Continuation<? super DrawableLoadContinuation>) continuation
        );
        // Only the second argument is used and the first is ignored; context stays null on any
        // instance that was never passed through invoke.
        lambda.context = (Context) context;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
    public DrawableLoadContinuation(int iconResId, int tintResId, Continuation<? super DrawableLoadContinuation> continuation) {
        super(3, (Continuation)continuation);
        this.iconResId = iconResId;
        this.tintResId = tintResId;
    }
}
