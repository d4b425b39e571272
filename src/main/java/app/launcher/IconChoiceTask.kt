package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps [source] as the icon of the app item [ref] (HomeScreen.applyIcon) with its App row, in
 * place of the one chosen before; the app's own icon (DefaultIconSource) drops the choice. The model then remakes the item, so its icon is
 * drawn again.
 */
class IconChoiceTask(
    private val source: IconSource,
    private val ref: RemovalEvent,
    scope: CoroutineScope,
    model: AssistantSettings,
    database: Database
) : BaseTask(scope, model, database, 21) {
    override fun execute(adapter: AssistantSettings.Session): Any {
        val app = preferenceItems.resolveExistingItem(ref) as? AppPackageInfo ?: return Unit
        val record = app.record
        record.customIcon = if (source is DefaultIconSource) null
            else IconSpec(source.second(), (source as? ResourceIconSource)?.name(), source.first(), source.third())
        adapter.createSlot(record)
        return Unit
    }
}
