/*
 * A lazy Koin provider that returns the ItemPickerActions registered for its host. The scope comes
 * from the host when the host is a KoinScopeComponent; otherwise the container's root scope is
 * used. Each invoke runs the lookup again.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import dralalio.launcher.dialog.ItemPickerActions;

public final class SecretCommandLookup extends Lambda
        implements Function0 {
    public final KoinComponent host;

    @Override
    public final Object invoke() {
        KoinComponent component = this.host;
        Scope scope;
        // Only scope components carry their own scope. Other components must go through the
        // registry's root scope.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        return scope.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null);
    }

    public SecretCommandLookup(KoinComponent component) {
        // Arity 0 marks this as a Function0 with no arguments.
        super(0);
        host = component;
    }
}
