/*
 * Wires up a MainScreen from twenty-five dependencies, each looked up by type in a Koin Scope
 * inside a two-argument Kotlin function of Scope and ParametersHolder. No lookup passes a
 * qualifier or parameters, so each takes the unqualified definition of its type. One of these
 * dependencies is a ServerEntry, which ServerEntryProvider in this package constructs from its own
 * three lookups.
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
import dralalio.launcher.dialog.ItemPickerActions;

public final class MainScreenProvider extends Lambda implements Function2 {
    /**
     * This single shared instance is stateless, so any number of calls can use it.
     */
    public static final MainScreenProvider INSTANCE = new MainScreenProvider();

    public MainScreenProvider() {
        // The arity of 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        // The first argument must be a Scope and the second an ParametersHolder; any
        // other type fails the cast with ClassCastException.
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // The lookups run left to right in MainScreen's constructor order, so if an early type has
        // no definition, the later lookups never happen. The positional casts must line up exactly
        // with the constructor parameters, so adding or reordering a parameter means editing this
        // list to match. Each call returns a new MainScreen, and every service it receives is
        // whatever the scope returns for that type.
        return new MainScreen((ProfileAppsReceiver) serviceLocator.get(Reflection.getOrCreateKotlinClass(ProfileAppsReceiver.class), null, null), (ShortcutProvider) serviceLocator.get(Reflection.getOrCreateKotlinClass(ShortcutProvider.class), null, null), (ShortcutController) serviceLocator.get(Reflection.getOrCreateKotlinClass(ShortcutController.class), null, null), (Toolbar) serviceLocator.get(Reflection.getOrCreateKotlinClass(Toolbar.class), null, null), (WidgetLoader) serviceLocator.get(Reflection.getOrCreateKotlinClass(WidgetLoader.class), null, null), (DragDispatcher) serviceLocator.get(Reflection.getOrCreateKotlinClass(DragDispatcher.class), null, null), (ItemPickerActions) serviceLocator.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null), (AnalyticsTracker) serviceLocator.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (IntegrationSwitch) serviceLocator.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null), (AppSettings) serviceLocator.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (Analytics) serviceLocator.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (SharedPreferences) serviceLocator.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (CoroutineScope) serviceLocator.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (Context) serviceLocator.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (FavoritesRepository) serviceLocator.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null), (ClockSource) serviceLocator.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null), (Theme) serviceLocator.get(Reflection.getOrCreateKotlinClass(Theme.class), null, null), (ServerEntry) serviceLocator.get(Reflection.getOrCreateKotlinClass(ServerEntry.class), null, null), (Dialog) serviceLocator.get(Reflection.getOrCreateKotlinClass(Dialog.class), null, null), (ColorScheme) serviceLocator.get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null), (IconSettings) serviceLocator.get(Reflection.getOrCreateKotlinClass(IconSettings.class), null, null), (ErrorHandler) serviceLocator.get(Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null), (ClickEvent) serviceLocator.get(Reflection.getOrCreateKotlinClass(ClickEvent.class), null, null), (ProfileContext) serviceLocator.get(Reflection.getOrCreateKotlinClass(ProfileContext.class), null, null), (ProfileSelection) serviceLocator.get(Reflection.getOrCreateKotlinClass(ProfileSelection.class), null, null));
    }
}
