/*
 * Adapts a no-argument Unit function into a Kotlin lambda object: invoking it runs the delegate
 * and returns Unit.INSTANCE.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContinuationWrapper extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0<Unit> delegate;

    public ContinuationWrapper(Function0<Unit> action) {
        // The 0 given to Lambda is the arity, matching Function0.
        super(0);
        this.delegate = action;
    }

    @Override // app.launcher.Action
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
