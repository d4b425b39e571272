package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/** The main screen's collaborators, in MainScreenProvider's order. */
internal class MainScreen(
    @JvmField val profileApps: ProfileAppsReceiver,
    @JvmField val shortcuts: ShortcutProvider,
    @JvmField val shortcutController: ShortcutController,
    @JvmField val widgetHost: Toolbar,
    @JvmField val widgetLoader: WidgetLoader,
    @JvmField val dragDispatcher: DragDispatcher,
    @JvmField val itemPicker: ItemPickerActions,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val integrationSwitch: IntegrationSwitch,
    @JvmField val appSettings: AppSettings,
    @JvmField val analytics: Analytics,
    @JvmField val prefs: SharedPreferences,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val favorites: FavoritesRepository,
    @JvmField val clockSource: ClockSource,
    @JvmField val theme: Theme,
    @JvmField val serverEntry: ServerEntry,
    @JvmField val dialog: Dialog,
    @JvmField val colorScheme: ColorScheme,
    @JvmField val iconSettings: IconSettings,
    @JvmField val errorHandler: ErrorHandler,
    @JvmField val clickEvent: ClickEvent,
    @JvmField val profileContext: ProfileContext,
    @JvmField val profileSelection: ProfileSelection,
)
