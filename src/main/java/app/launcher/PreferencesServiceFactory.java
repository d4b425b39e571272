package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * Stateless factory for AssistantPreferences; the shared INSTANCE can be reused because create
 * keeps no state.
 */
public final class PreferencesServiceFactory extends LambdaBase
        implements BiFactory {
    public static final PreferencesServiceFactory INSTANCE = new PreferencesServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // Five dependencies, including the database and shared preferences, are fetched in
        // constructor order from the same scope.
        return new AssistantPreferences((AppScope) scope.get(null, ClassRefs.of(AppScope.class), null), (AssistantSettings) scope.get(null, ClassRefs.of(AssistantSettings.class), null), (Database) scope.get(null, ClassRefs.of(Database.class), null), (SharedPreferences) scope.get(null, ClassRefs.of(SharedPreferences.class), null), (FavoritesRepository) scope.get(null, ClassRefs.of(FavoritesRepository.class), null));
    }

    public PreferencesServiceFactory() {
        super(2);
    }
}
