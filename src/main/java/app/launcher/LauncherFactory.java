/*
 * Koin definition function that builds a Launcher from eighteen dependencies, each fetched by type
 * from the scope that invokes it. They include Android framework objects (Context,
 * SharedPreferences), a coroutine scope, the LauncherCore type and many app services. Every call
 * of invoke constructs a new Launcher. Whether the dependencies are fresh or shared is decided by
 * how their own definitions are looked up in the scope.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kotlin function object of arity 2, usable wherever a (Scope, ParametersHolder) -> Any function
 * is expected.
 */
public final class LauncherFactory extends Lambda implements Function2 {
    public static final LauncherFactory INSTANCE = new LauncherFactory();
    public LauncherFactory() {
        super(2);
    }
    /**
     * Koin calls this with the owning scope and the parameters given at injection. Only the scope
     * is used, and no parameters are passed on to the dependency lookups.
     */
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // Arguments follow the Launcher constructor's parameter order. Each slot's cast and class
        // literal name the same type, so reordering or changing a slot means editing both
        // together, or the cast fails at run time.
        return new Launcher(
            (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
            (dralalio.launcher.dialog.ItemPickerActions) scope.get(Reflection.getOrCreateKotlinClass(dralalio.launcher.dialog.ItemPickerActions.class), null, null),
            (ColorScheme) scope.get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null),
            (FontManager) scope.get(Reflection.getOrCreateKotlinClass(FontManager.class), null, null),
            (NougatSupport) scope.get(Reflection.getOrCreateKotlinClass(NougatSupport.class), null, null),
            (IconPackManager) scope.get(Reflection.getOrCreateKotlinClass(IconPackManager.class), null, null),
            (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
            (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
            (Sorter) scope.get(Reflection.getOrCreateKotlinClass(Sorter.class), null, null),
            (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null),
            (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
            (IntegrationSwitch) scope.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null),
            (Importer) scope.get(Reflection.getOrCreateKotlinClass(Importer.class), null, null),
            (Options) scope.get(Reflection.getOrCreateKotlinClass(Options.class), null, null),
            (AppResources) scope.get(Reflection.getOrCreateKotlinClass(AppResources.class), null, null),
            (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
            (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null),
            (dralalio.launcher.core.LauncherCore) scope.get(Reflection.getOrCreateKotlinClass(dralalio.launcher.core.LauncherCore.class), null, null)
    );
    }
}
