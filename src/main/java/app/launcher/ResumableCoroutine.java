/*
 * Runs a transformer once as a suspendable step, using label to tell a first call from a
 * resumption.
 */
package app.launcher;

public final class ResumableCoroutine extends SuspendContinuation {
    public final Transformer completion;
    public int label;

    public ResumableCoroutine(ExecutionContext context, Scheduler2 scheduler, Transformer transformer) {
        super(context, scheduler);
        this.completion = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 starts the transformer with this as its continuation; label 1 returns the
        // resumed value and moves to 2; any later call throws.
        int i = this.label;
        Transformer transformer = this.completion;
        if (i != 0) {
            if (i == 1) {
                this.label = 2;
                ResultChecks.throwOnFailure(obj);
                return obj;
            }
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
        this.label = 1;
        ResultChecks.throwOnFailure(obj);
        CoroutineIntrinsics.start(1, transformer);
        return transformer.invoke(this);
    }
}
