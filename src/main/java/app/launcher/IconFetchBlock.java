/*
 * Runs one suspend body that loads the drawable for the held ResourceIconSource through iconPacks.
 * Each invoke makes a fresh instance through create and runs that copy, so every call starts with
 * its own state. The body never suspends, so its result is the drawable, or whatever loadDrawable
 * returns.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fetches the drawable of an icon pack resource; run on a background dispatcher.
 */
public final class IconFetchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResourceIconSource source;
    public final AssistantRepository iconPacks;
    public final IconCache iconCache;
    public int label;

    public IconFetchBlock(ResourceIconSource source, AssistantRepository iconPacks, IconCache iconCache, Continuation<? super IconFetchBlock> continuation) {
        super(2, (Continuation) continuation);
        this.source = source;
        this.iconPacks = iconPacks;
        this.iconCache = iconCache;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance gets the same source, iconPacks and iconCache but is bound to the given
        // completion, and starts again at label 0.
        return (Continuation) new IconFetchBlock(source, iconPacks, iconCache, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IconFetchBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so only label 0 is valid; any other label means the
        // block was resumed without being started.
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failure passed in is rethrown here, before anything is loaded.
        ResultKt.throwOnFailure(result);
        return source.loadDrawable(iconPacks);
    }
}
