/*
 * Extends BaseFailureHandler so that a child failure that is a ChildCancelledException counts as
 * handled, while any other child failure goes to handleFailure.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildAwareFailureHandler<T> extends BaseFailureHandler<T> {

    public ChildAwareFailureHandler(Continuation failed, Scheduler2 exception) {
        super(failed, exception);
    }

    @Override
    public final boolean onChildFailure(Throwable throwable) {
        if (throwable instanceof ChildCancelledException) {
            return true;
        } else {
            return handleFailure(throwable);
        }
    }
}
