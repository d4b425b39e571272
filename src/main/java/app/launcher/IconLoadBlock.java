/*
 * Runs in two steps, with label marking which step comes next. The first step sets label to 1 and
 * calls item.loadIcon. If loadIcon suspends, the loaded drawable arrives later on a resume with
 * label 1. Either way the drawable is then stored on the item and shown in the holder.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads an icon item's drawable for the holder that shows it, keeps it on the item, then shows it
 * with a 200 ms fade-in.
 */
public final class IconLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconAdapter.IconItem item;
    public final IconAdapter.IconHolder holder;
    public int label;

    public IconLoadBlock(IconAdapter.IconItem item, IconAdapter.IconHolder holder, Continuation<? super IconLoadBlock> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new IconLoadBlock(item, holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IconLoadBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is set before the call, so a later resume lands in case 1 rather than
                // loading again.
                label = 1;
                result = item.loadIcon(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On a resume, a failed load is rethrown here, so the item stays unloaded and the
                // view is left untouched.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths reach this point with the drawable: returned at once from case 0, or
        // delivered by the resume in case 1.
        Drawable drawable = (Drawable) result;
        item.drawable = drawable;
        item.loaded = true;
        // The view is made invisible before the new drawable is set, so the 200 ms fade starts
        // from nothing.
        holder.iconView.setAlpha(0.0f);
        holder.iconView.setImageDrawable(drawable);
        ViewAnimations.fadeIn(holder.iconView, 200L);
        return Unit.INSTANCE;
    }
}
