package app.launcher;

import kotlin.jvm.functions.Function0;
import dralalio.launcher.dialog.ItemPickerActions;

/**
 * Resolves ItemPickerActions, preferring the host's own scope and falling back to the global
 * registry scope when the host has none.
 */
public final class SecretCommandLookup extends AbstractFactory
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
        return scope.get(null, Key.of(ItemPickerActions.class), null);
    }

    public SecretCommandLookup(KoinComponentHost component) {
        super(0);
        host = component;
    }
}
