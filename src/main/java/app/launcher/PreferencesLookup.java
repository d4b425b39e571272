package app.launcher;

import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

/**
 * Resolves the SharedPreferences instance, preferring the host's own scope and falling back to the
 * global registry scope otherwise.
 */
public final class PreferencesLookup extends AbstractFactory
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
        key = Key.of(SharedPreferences.class);
        return scope.get(null, key, null);
    }

    public PreferencesLookup(KoinComponentHost component) {
        super(0);
        host = component;
    }
}
