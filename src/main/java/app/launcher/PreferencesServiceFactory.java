/*
 * Koin definition callback that builds a new AssistantPreferences on each call from five
 * dependencies in the given scope: a CoroutineScope, AssistantSettings, the Database,
 * SharedPreferences and a FavoritesRepository.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class PreferencesServiceFactory extends Lambda
        implements Function2 {
    public static final PreferencesServiceFactory INSTANCE = new PreferencesServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // Despite the parameter names, the first argument is the Scope and the second is the
        // ParametersHolder.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // Resolution follows argument order, so an exception from an earlier lookup leaves the
        // later types unresolved.
        return new AssistantPreferences((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (AssistantSettings) scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null));
    }

    public PreferencesServiceFactory() {
        super(2);
    }
}
