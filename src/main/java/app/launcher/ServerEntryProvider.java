package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
/**
 * Factory for ServerEntry. MainScreenProvider also resolves ServerEntry, so that screen depends on
 * this binding.
 */
public final class ServerEntryProvider extends Lambda implements Function2 {
    public static final ServerEntryProvider INSTANCE = new ServerEntryProvider();

    public ServerEntryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // The nested ServerSetup.Dependencies class is its own lookup key, separate from
        // ServerSetup.
        return new ServerEntry((Importer) serviceLocator.resolve(null, ClassRefs.keyOf(Importer.class), null), (IntegrationSwitch) serviceLocator.resolve(null, ClassRefs.keyOf(IntegrationSwitch.class), null), (ServerSetup.Dependencies) serviceLocator.resolve(null, ClassRefs.keyOf(ServerSetup.Dependencies.class), null));
    }
}
