/*
 * Runs a suspending block as a coroutine whose body is built up front in the constructor but only
 * started when runBody is called, which sends it through the context's interceptor and starts it
 * cancellably.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.AbstractCoroutine;
public final class BuilderCoroutine<T> extends AbstractCoroutine<T> {
    public final Continuation<Unit> body;

    public BuilderCoroutine(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        super(coroutineContext, false);
        // Created unintercepted, with this coroutine as both receiver scope and completion, so
        // runBody only has to wrap it before starting.
        this.body = CoroutineIntrinsics.createCoroutineUnintercepted(this, this, block);
    }

    @Override
    public final void runBody() {
        Continuation<Unit> continuation = this.body;
        try {
            CancellableKt.startCoroutineCancellable(CoroutineIntrinsics.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable th) {
            // A throwable raised while starting is passed to handleFailure together with this
            // coroutine.
            PrepareFactory.handleFailure(this, th);
            throw null;
        }
    }
}
