/*
 * Job node that links a child to its parent job in both directions. A failure of the job tells the
 * child that its parent was cancelled, and a child's cancellation is reported upward to the job.
 */
package app.launcher;

import kotlin.Unit;
public final class ContinuationHandler extends CancellingJobNode implements ParentLink {
    public final CancellableChild continuation;

    public ContinuationHandler(CoroutineJob job) {
        this.continuation = job;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.continuation.onParentCancelled(getJob());
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        // Returns whatever the job's cancelFromChild reports, so the job decides how the child's
        // failure is handled.
        return getJob().cancelFromChild(th);
    }

    @Override
    public final Object invoke(Object obj) {
        // The function form casts its argument to Throwable, so it must only be invoked with a
        // throwable.
        onFailure((Throwable) obj);
        return Unit.INSTANCE;
    }
}
