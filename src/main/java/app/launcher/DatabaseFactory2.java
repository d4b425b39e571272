package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.savesystem.Database;

/**
 * The imported Database is the save-system one; a different Database class would resolve to a
 * different binding.
 */
public final class DatabaseFactory2 extends Lambda implements Function2 {
    public static final DatabaseFactory2 INSTANCE = new DatabaseFactory2();
    public DatabaseFactory2() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Although named for a database, this creates a ColorProvider from nine scope lookups.
        // Argument order must match the ColorProvider constructor exactly, since several
        // parameters could share no type check beyond these casts.
        return new ColorProvider(
            (ProfileRepository) scope.get(null, ClassRefs.of(ProfileRepository.class), null),
            (Database) scope.get(null, ClassRefs.of(Database.class), null),
            (SessionStore) scope.get(null, ClassRefs.of(SessionStore.class), null),
            (AppSettings) scope.get(null, ClassRefs.of(AppSettings.class), null),
            (AssistantSettings) scope.get(null, ClassRefs.of(AssistantSettings.class), null),
            (AppInfoLookup) scope.get(null, ClassRefs.of(AppInfoLookup.class), null),
            (BatchFactory) scope.get(null, ClassRefs.of(BatchFactory.class), null),
            (AssistantRepository) scope.get(null, ClassRefs.of(AssistantRepository.class), null),
            (IconAssistantController) scope.get(null, ClassRefs.of(IconAssistantController.class), null)
    );
    }
}
