/*
 * Koin definition function that builds a Preferences object from six dependencies fetched by type
 * from the calling scope, including the platform SharedPreferences.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.SharedPreferences;

public final class PreferencesFactory extends Lambda implements Function2 {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();
    public PreferencesFactory() {
        super(2);
    }
    /**
     * The casts fix the expected argument types. A wrong type from the caller fails here with
     * ClassCastException, before any lookup runs.
     */
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // With a null qualifier, each lookup matches only the unqualified definition of its type.
        // A SharedPreferences registered solely under a qualifier would not be found, and get
        // would throw.
        return new Preferences(
            (ProfileAppsReceiver) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsReceiver.class), null, null),
            (AppSettings) scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
            (AssistantRepository) scope.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null),
            (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null),
            (AssistantSettings) scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
            (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
    );
    }
}
