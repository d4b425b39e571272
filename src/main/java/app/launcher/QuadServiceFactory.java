package app.launcher;

import android.content.SharedPreferences;

/**
 * Builds a SettingsPresenter; the positional arguments must stay aligned with its constructor.
 */
public final class QuadServiceFactory extends LambdaBase
        implements BiFactory {
    public static final QuadServiceFactory INSTANCE = new QuadServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // HomeScreen and IconPackManager come from the scope, so the presenter shares whatever
        // instances that scope binds.
        return new SettingsPresenter((ConfigSource) scope.get(null, ClassRefs.of(ConfigSource.class), null), (HomeScreen) scope.get(null, ClassRefs.of(HomeScreen.class), null), (SharedPreferences) scope.get(null, ClassRefs.of(SharedPreferences.class), null), (IconPackManager) scope.get(null, ClassRefs.of(IconPackManager.class), null));
    }

    public QuadServiceFactory() {
        super(2);
    }
}
