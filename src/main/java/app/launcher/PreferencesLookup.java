/*
 * A zero-argument Kotlin provider that fetches the SharedPreferences instance from Koin. The
 * host's own scope is used when the host is a KoinScopeComponent; otherwise the global root scope
 * is used. Every call to invoke performs a new lookup.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

public final class PreferencesLookup extends Lambda
        implements Function0 {
    /**
     * The component whose scope decides where the lookup happens.
     */
    public final KoinComponent host;

    @Override
    public final Object invoke() {
        Scope scope;
        KoinComponent component = this.host;
        KClass key;
        // A scoped host resolves from its own scope, so scope-bound definitions are found there
        // before anything else. Plain components fall back to the root scope.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        key = Reflection.getOrCreateKotlinClass(SharedPreferences.class);
        // The lookup uses no qualifier and no parameters, so it matches the unnamed
        // SharedPreferences definition.
        return scope.get(key, null, null);
    }

    public PreferencesLookup(KoinComponent component) {
        super(0);
        host = component;
    }
}
