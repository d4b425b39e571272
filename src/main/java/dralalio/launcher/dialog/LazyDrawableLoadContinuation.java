/*
 * Like the plain drawable loader, builds a DrawablePair from an icon resource and a tint resource,
 * but the tint goes through a ResourceResolver obtained from the ImageItemList passed as the first
 * invoke argument. invoke copies the template's ids into a fresh lambda, binds holder and context,
 * and runs the body immediately.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import app.launcher.DrawablePair;
import app.launcher.ResourceResolver;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
public final class LazyDrawableLoadContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object>, SheetIcon {
    public final int iconResId;
    public ImageItemList lazyResolver;
    public Context context;
    public final int tintResId;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImageItemList receiver = lazyResolver;
        Context ctx = context;
        Drawable drawable = ContextCompat.getDrawable(this.context, this.iconResId);
        return new DrawablePair(
                drawable,
                ((ResourceResolver) receiver.itemsProvider.getValue()).resolve(
                        ctx,
                        this.tintResId
                )
        );
    }
    @Override
    public final Object invoke(Object holder, Object context, Object continuation) {
        final LazyDrawableLoadContinuation lambda = new LazyDrawableLoadContinuation(
                this.iconResId,
                this.tintResId,
                (Continuation<? super LazyDrawableLoadContinuation>) continuation
        );
        lambda.lazyResolver = (ImageItemList) holder;
        lambda.context = (Context) context;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
    public LazyDrawableLoadContinuation(int iconResId, int tintResId, Continuation<? super LazyDrawableLoadContinuation> continuation) {
        super(3, (Continuation)continuation);
        this.iconResId = iconResId;
        this.tintResId = tintResId;
    }
}
