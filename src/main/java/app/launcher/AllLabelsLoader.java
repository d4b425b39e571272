package app.launcher;

import kotlin.Unit;

public final class AllLabelsLoader implements LabelHost.Loader{
     public final IconApplier source;

    public AllLabelsLoader(IconApplier source, LabelHost labelHost) {
        this.source = source;
        LabelHost.Registry registry = labelHost.getRegistry();
        registry.register(this);
    }

    @Override
    public final Object loadAllLabels(ContinuationHandle<? super Unit> continuation) {
        IconRefresh.Target iconScope = IconRefresh.Target.ALL_LABELS;
        IconApplier scoped = this.source.forScope(iconScope);
        Object load = scoped.load(continuation);
        if (load == SuspendMarker.COROUTINE_SUSPENDED) {
            return load;
        }
        return Unit.INSTANCE;
    }
}
