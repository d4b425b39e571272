/*
 * Koin definition callback that gathers a ConfigSource, HomeScreen, SharedPreferences and
 * IconPackManager from the given scope into a new SettingsPresenterDependencies on each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.SharedPreferences;

public final class QuadServiceFactory extends Lambda
        implements Function2 {
    public static final QuadServiceFactory INSTANCE = new QuadServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // Each get uses no qualifier and no parameters, so Koin needs an unqualified definition
        // for all four types, and a returned object of another type fails its cast.
        return new SettingsPresenterDependencies((ConfigSource) scope.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null), (HomeScreen) scope.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (IconPackManager) scope.get(Reflection.getOrCreateKotlinClass(IconPackManager.class), null, null));
    }

    public QuadServiceFactory() {
        super(2);
    }
}
