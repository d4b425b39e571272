package app.launcher

import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/**
 * The icon-pack root screen's dependencies, in RootComponentFactory's order.
 */
class RootComponent(
    @JvmField val payload: ScreenNode.Payload,
    @JvmField val scheduleStore: ScheduleStore,
    @JvmField val packSelection: PackSelection,
    @JvmField val iconCache: IconCache,
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val themeStore: ThemeStore,
    @JvmField val localeProvider: LocaleProvider,
    @JvmField val scope: CoroutineScope,
    @JvmField val dialogs: ItemPickerActions,
    @JvmField val queryTrimmer: QueryTrimmer,
)
