package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.SharedPreferences;

public final class PreferencesFactory extends Lambda implements Function2 {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();
    public PreferencesFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Builds Preferences from six scope lookups, including the platform SharedPreferences
        // binding, which must be registered in the scope or the lookup fails before construction.
        return new Preferences(
            (ProfileAppsReceiver) scope.get(null, ClassRefs.of(ProfileAppsReceiver.class), null),
            (AppSettings) scope.get(null, ClassRefs.of(AppSettings.class), null),
            (AssistantRepository) scope.get(null, ClassRefs.of(AssistantRepository.class), null),
            (IconCache) scope.get(null, ClassRefs.of(IconCache.class), null),
            (AssistantSettings) scope.get(null, ClassRefs.of(AssistantSettings.class), null),
            (SharedPreferences) scope.get(null, ClassRefs.of(SharedPreferences.class), null)
    );
    }
}
