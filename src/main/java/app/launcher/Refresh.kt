package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The icon refresh task run by IconPackController after an icon pack change: over the stores of
 * [ColorProvider] (passed in its order), [run] drops the cached pack state, lets the Icon
 * Assistant apply its icons when [mode] asks for it, makes the app items again (their icons are
 * drawn from the new selection), has the installed apps checked against the
 * stored items again (AppInfoLookup.refresh), and gives the number of icons the assistant changed.
 * RESET_ALL_CUSTOM_ICONS first drops every icon the user chose for an app.
 * Restoring the assistant's icons (IA_AUTO_RESTORE) needs the assistant's record of them, which
 * the tree does not have yet.
 */
class Refresh(
    val mode: RefreshMode,
    private val profileRepository: ProfileRepository,
    private val database: Database,
    private val iconStore: SessionStore,
    private val appSettings: AppSettings,
    private val shortcutStore: AssistantSettings,
    private val widgetStore: AppInfoLookup,
    private val folderStore: BatchFactory,
    private val packSelection: AssistantRepository,
    private val iconAssistant: IconAssistantController,
) {
    suspend fun run(): Int {
        // The newly stored selection is resolved again on the next lookup.
        packSelection.resetCache()
        // Each app item is made again, so its icon is drawn from the new selection.
        shortcutStore.runInTransaction(21) { session ->
            for (app in shortcutStore.slots) {
                val record = app?.record ?: continue
                if (mode == RefreshMode.RESET_ALL_CUSTOM_ICONS) record.customIcon = null
                session.createSlot(record)
            }
        }
        val assistantIcons =
            if (mode == RefreshMode.IA_AUTO_REPLACE_AND_RESTORE) iconAssistant.fetchAssistants()
            else emptyList()
        withContext(Dispatchers.IO) {
            widgetStore.refresh()
        }
        return assistantIcons.size
    }

    /** How an icon refresh treats custom icons and the Icon Assistant's icons. */
    enum class RefreshMode {
        /** Icons are reloaded; custom icons stay as they are. */
        ONLY_REFRESH,

        /** All custom icons are removed before the icons are reloaded. */
        RESET_ALL_CUSTOM_ICONS,

        /** Icons the Icon Assistant set are restored to the originals. */
        IA_AUTO_RESTORE,

        /** The Icon Assistant replaces the icons it can and restores the rest. */
        IA_AUTO_REPLACE_AND_RESTORE
    }
}
