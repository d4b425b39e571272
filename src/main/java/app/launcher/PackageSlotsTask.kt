package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the slots (App rows) of [packages] out of the model. The model keeps no disabled or
 * hidden state for a slot (AppPackageInfo.isEnabled is always true), so a package whose apps are
 * disabled, hidden or deleted loses its slots; when its activities come back, the next upsert
 * (AppShortcutSyncTask) stores them anew.
 */
abstract class PackageSlotsTask(
    @JvmField val packages: Set<PackageUser>,
    scope: CoroutineScope,
    model: AssistantSettings,
    database: Database,
    reason: Int
) : BaseTask(scope, model, database, reason) {
    override fun execute(adapter: AssistantSettings.Session): Any {
        for (packageUser in packages) {
            for (slot in preferenceItems.findSlotsByKey(packageUser)) {
                adapter.removeItem(slot.itemId)
            }
        }
        return Unit
    }
}
