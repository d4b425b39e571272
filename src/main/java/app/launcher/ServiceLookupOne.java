package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Lazily resolves LoginSettings from the host's own scope when it has one, otherwise from the
 * global registry scope, so scoped overrides win.
 */
public final class ServiceLookupOne extends AbstractFactory
        implements Function0 {
    public final KoinComponentHost host;

    @Override
    public final Object invoke() {
        DependencyScope scope;
        KoinComponentHost component = this.host;
        Options key;
        // A scope-owning host must be checked first; the registry scope is only the fallback.
        if (component instanceof ScopeComponentHost) {
            scope = ((ScopeComponentHost) component).getResult();
        } else {
            scope = component.getKoin().registry.scope;
        }
        key = Key.of(LoginSettings.class);
        return scope.get(null, key, null);
    }

    public ServiceLookupOne(KoinComponentHost component) {
        super(0);
        host = component;
    }
}
