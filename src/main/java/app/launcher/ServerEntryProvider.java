/*
 * Creates a ServerEntry from an Importer, an IntegrationSwitch and a ServerSetup.Dependencies, all
 * looked up by type in a Koin Scope. MainScreenProvider requests a ServerEntry from its scope as
 * one of its own constructor dependencies.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class ServerEntryProvider extends Lambda implements Function2 {
    public static final ServerEntryProvider INSTANCE = new ServerEntryProvider();

    public ServerEntryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // ServerSetup.Dependencies is a nested type, so its KClass key comes from the nested Java
        // class. The three lookups run in argument order, and each call returns a new ServerEntry.
        return new ServerEntry((Importer) serviceLocator.get(Reflection.getOrCreateKotlinClass(Importer.class), null, null), (IntegrationSwitch) serviceLocator.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null), (ServerSetup.Dependencies) serviceLocator.get(Reflection.getOrCreateKotlinClass(ServerSetup.Dependencies.class), null, null));
    }
}
