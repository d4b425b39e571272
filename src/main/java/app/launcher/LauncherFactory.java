package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Arity two comes from the scope and context parameters of invoke.
 */
public final class LauncherFactory extends Lambda implements Function2 {
    public static final LauncherFactory INSTANCE = new LauncherFactory();
    public LauncherFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        ServiceLocator scope = (ServiceLocator) scopeObj;
        InjectionContext context = (InjectionContext) contextObj;
        // Creates the Launcher from eighteen scope lookups. Every type here must be bound in the
        // scope; any unresolved one aborts construction of the whole launcher. The order of
        // arguments follows the Launcher constructor, so adding or reordering a dependency means
        // editing both sides together. The platform Context and SharedPreferences come from the
        // same scope as the app's own services.
        return new Launcher(
            (CoroutineScope) scope.get(null, ClassRefs.of(CoroutineScope.class), null),
            (dralalio.launcher.dialog.ItemPickerActions) scope.get(null, ClassRefs.of(dralalio.launcher.dialog.ItemPickerActions.class), null),
            (ColorScheme) scope.get(null, ClassRefs.of(ColorScheme.class), null),
            (FontManager) scope.get(null, ClassRefs.of(FontManager.class), null),
            (NougatSupport) scope.get(null, ClassRefs.of(NougatSupport.class), null),
            (IconPackManager) scope.get(null, ClassRefs.of(IconPackManager.class), null),
            (Context) scope.get(null, ClassRefs.of(Context.class), null),
            (SharedPreferences) scope.get(null, ClassRefs.of(SharedPreferences.class), null),
            (Sorter) scope.get(null, ClassRefs.of(Sorter.class), null),
            (FavoritesRepository) scope.get(null, ClassRefs.of(FavoritesRepository.class), null),
            (AnalyticsTracker) scope.get(null, ClassRefs.of(AnalyticsTracker.class), null),
            (IntegrationSwitch) scope.get(null, ClassRefs.of(IntegrationSwitch.class), null),
            (Importer) scope.get(null, ClassRefs.of(Importer.class), null),
            (Options) scope.get(null, ClassRefs.of(Options.class), null),
            (AppResources) scope.get(null, ClassRefs.of(AppResources.class), null),
            (Analytics) scope.get(null, ClassRefs.of(Analytics.class), null),
            (FeatureFlags) scope.get(null, ClassRefs.of(FeatureFlags.class), null),
            (dralalio.launcher.core.LauncherCore) scope.get(null, ClassRefs.of(dralalio.launcher.core.LauncherCore.class), null)
    );
    }
}
