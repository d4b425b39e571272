package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Same lookup pattern, resolving ServiceEleven from the host scope or the global registry scope.
 */
public final class ServiceLookupEleven extends AbstractFactory
        implements Function0 {
    public final KoinComponentHost host;

    @Override
    public final Object invoke() {
        KoinComponentHost component = this.host;
        DependencyScope scope;
        // Host-owned scope takes priority over the root registry scope.
        if (component instanceof ScopeComponentHost) {
            scope = ((ScopeComponentHost) component).getResult();
        } else {
            scope = component.getKoin().registry.scope;
        }
        return scope.get(null, Key.of(ServiceEleven.class), null);
    }

    public ServiceLookupEleven(KoinComponentHost component) {
        super(0);
        host = component;
    }
}
