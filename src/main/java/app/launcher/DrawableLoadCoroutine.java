/*
 * Coroutine body that loads an icon drawable from a source and converts it to a bitmap through the
 * icon cache's pool. create builds a fresh instance holding the same three captured values, and
 * invoke runs that copy. invokeSuspend does all of the work with no suspension point.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class DrawableLoadCoroutine extends SuspendLambdaBase implements Function2 {
    public final ResourceIconSource iconSource;
    public final AssistantRepository drawableContext;
    public final IconCache drawableResources;

    public DrawableLoadCoroutine(final ResourceIconSource iconSource, final AssistantRepository drawableContext, final IconCache drawableResources, final SuspendContinuation<? super DrawableLoadCoroutine> $completion) {
        // Arity 2 matches Function2: one argument plus the continuation.
        super(2, (SuspendContinuation) $completion);
        this.iconSource = iconSource;
        this.drawableContext = drawableContext;
        this.drawableResources = drawableResources;
    }

    @Override
    public final SuspendContinuation<Unit> create(final Object value, final SuspendContinuation<?> $completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DrawableLoadCoroutine(iconSource, drawableContext, drawableResources, (SuspendContinuation) $completion);
    }

    @Override
    public final Object invoke(final Object joinedCodeHost, final Object $completion) {
        // Each call builds a new instance with the given completion, so no state carries over
        // between invocations.
        return ((DrawableLoadCoroutine) (Object) create(joinedCodeHost, (SuspendContinuation<?>) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the resumed value holds a failure, before any loading starts.
        ResultChecks.throwOnFailure(result);
        final Drawable drawableResult = iconSource.loadDrawable(drawableContext);
        if (drawableResult == null) {
            // A source that yields no drawable gives a null result rather than an error.
            return null;
        }
        final Bitmap iconBitmap = drawableResources.getPool().toBitmap(drawableResult, null, false);
        return iconBitmap;
    }
}
