package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.ItemPickerActions;

/**
 * Factory that builds a MainScreen from the locator. It holds no state, so the single shared
 * INSTANCE can be reused for every resolution.
 */
public final class MainScreenProvider extends Lambda implements Function2 {
    public static final MainScreenProvider INSTANCE = new MainScreenProvider();

    public MainScreenProvider() {
        // The 2 passed to the base is the arity and must match the two parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        // The first argument must be a ServiceLocator and the second an InjectionContext; any
        // other type fails the cast with ClassCastException.
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // Arguments are positional, so their order must match the MainScreen constructor exactly.
        // Every dependency is resolved by class key with no qualifier or parameters, so at most
        // one binding per type can be told apart. Each resolve runs before the constructor, which
        // means any dependency that cannot be resolved fails here before a MainScreen exists.
        return new MainScreen((ProfileAppsReceiver) serviceLocator.resolve(null, ClassRefs.keyOf(ProfileAppsReceiver.class), null), (ShortcutStore) serviceLocator.resolve(null, ClassRefs.keyOf(ShortcutStore.class), null), (ShortcutController) serviceLocator.resolve(null, ClassRefs.keyOf(ShortcutController.class), null), (WidgetHost) serviceLocator.resolve(null, ClassRefs.keyOf(WidgetHost.class), null), (WidgetLoader) serviceLocator.resolve(null, ClassRefs.keyOf(WidgetLoader.class), null), (DragDispatcher) serviceLocator.resolve(null, ClassRefs.keyOf(DragDispatcher.class), null), (ItemPickerActions) serviceLocator.resolve(null, ClassRefs.keyOf(ItemPickerActions.class), null), (AnalyticsTracker) serviceLocator.resolve(null, ClassRefs.keyOf(AnalyticsTracker.class), null), (IntegrationSwitch) serviceLocator.resolve(null, ClassRefs.keyOf(IntegrationSwitch.class), null), (AppSettings) serviceLocator.resolve(null, ClassRefs.keyOf(AppSettings.class), null), (Analytics) serviceLocator.resolve(null, ClassRefs.keyOf(Analytics.class), null), (SharedPreferences) serviceLocator.resolve(null, ClassRefs.keyOf(SharedPreferences.class), null), (CoroutineScope) serviceLocator.resolve(null, ClassRefs.keyOf(CoroutineScope.class), null), (Context) serviceLocator.resolve(null, ClassRefs.keyOf(Context.class), null), (FavoritesRepository) serviceLocator.resolve(null, ClassRefs.keyOf(FavoritesRepository.class), null), (ClockSource) serviceLocator.resolve(null, ClassRefs.keyOf(ClockSource.class), null), (Theme) serviceLocator.resolve(null, ClassRefs.keyOf(Theme.class), null), (ServerEntry) serviceLocator.resolve(null, ClassRefs.keyOf(ServerEntry.class), null), (Dialog) serviceLocator.resolve(null, ClassRefs.keyOf(Dialog.class), null), (ColorScheme) serviceLocator.resolve(null, ClassRefs.keyOf(ColorScheme.class), null), (IconSettings) serviceLocator.resolve(null, ClassRefs.keyOf(IconSettings.class), null), (ErrorHandler) serviceLocator.resolve(null, ClassRefs.keyOf(ErrorHandler.class), null), (DragSession) serviceLocator.resolve(null, ClassRefs.keyOf(DragSession.class), null), (ProfileContext) serviceLocator.resolve(null, ClassRefs.keyOf(ProfileContext.class), null), (ProfileSelection) serviceLocator.resolve(null, ClassRefs.keyOf(ProfileSelection.class), null));
    }
}
