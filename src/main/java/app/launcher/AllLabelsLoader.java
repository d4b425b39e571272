/*
 * Loads every label through a suspending call. It registers itself with the host's registry as
 * soon as it is built, and each load scopes the stored applier to the all-labels target.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AllLabelsLoader implements LabelHost.Loader{
     public final IconApplier source;

    public AllLabelsLoader(IconApplier source, LabelHost labelHost) {
        // The source is set before registering, so anything the registry calls on this object
        // already sees it.
        this.source = source;
        LabelHost.Registry registry = labelHost.getRegistry();
        registry.register(this);
    }

    @Override
    public final Object loadAllLabels(Continuation<? super Unit> continuation) {
        IconRefresh.Target iconScope = IconRefresh.Target.ALL_LABELS;
        IconApplier scoped = this.source.forScope(iconScope);
        Object load = scoped.load(continuation);
        // A suspended load hands the marker back so the caller resumes through the continuation;
        // otherwise the load's own result is dropped for Unit.
        if (load == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return load;
        }
        return Unit.INSTANCE;
    }
}
