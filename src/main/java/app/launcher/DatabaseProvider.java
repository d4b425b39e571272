package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

/**
 * Factory for DatabaseModule. It returns a DatabaseModule, not the Database it resolves, so
 * Database itself has to be bound separately in the locator.
 */
public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // The CoroutineScope comes from the locator, so every consumer of that key receives
        // whichever scope is bound there.
        return new DatabaseModule((CoroutineScope) serviceLocator.resolve(null, ClassRefs.keyOf(CoroutineScope.class), null), (AssistantSettings) serviceLocator.resolve(null, ClassRefs.keyOf(AssistantSettings.class), null), (Database) serviceLocator.resolve(null, ClassRefs.keyOf(Database.class), null), (SessionStore) serviceLocator.resolve(null, ClassRefs.keyOf(SessionStore.class), null));
    }
}
