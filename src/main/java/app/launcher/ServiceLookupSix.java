package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Same lookup pattern, resolving ComponentKey from the host scope or the global registry scope.
 */
public final class ServiceLookupSix extends AbstractFactory
        implements Function0 {
    public final KoinComponentHost host;

    @Override
    public final Object invoke() {
        DependencyScope scope;
        KoinComponentHost component = this.host;
        Options key;
        // Host-owned scope takes priority over the root registry scope.
        if (component instanceof ScopeComponentHost) {
            scope = ((ScopeComponentHost) component).getResult();
        } else {
            scope = component.getKoin().registry.scope;
        }
        key = Key.of(ComponentKey.class);
        return scope.get(null, key, null);
    }

    public ServiceLookupSix(KoinComponentHost component) {
        super(0);
        host = component;
    }
}
