package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.SelectionSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Shown instead of the per-item icon picker when the selected icon pack was updated since the
 * icons were last built from it ([status]): its action reads the updated pack, stores its new
 * version, applies the icons again and then reopens the picker for [item].
 */
class UpdateItem(
    val item: ItemInfo,
    val status: UpdateRequired,
    val controller: IconPackController,
    val host: HomeScreen,
    val packSelection: AssistantRepository,
    val iconCache: IconCache,
    val iconThemeController: IconThemeController,
    val packageManager: PackageManager,
    val iconRepository: ProfileRepository,
    val appContext: Context,
) : SelectionSheet<Int>(
    appContext,
    BaseDialogController.Payload(
        controller.dialogController,
        KoinJavaComponent.get(DimensionsManager::class.java)
    ),
    UpdatePrompt(item, status, controller, host, packSelection, iconThemeController, iconRepository)
)

private class UpdatePrompt(
    private val item: ItemInfo,
    private val status: UpdateRequired,
    private val controller: IconPackController,
    private val host: HomeScreen,
    private val packSelection: AssistantRepository,
    private val iconThemeController: IconThemeController,
    private val iconRepository: ProfileRepository,
) : (DialogSheet<Int>) -> Unit {
    override fun invoke(sheet: DialogSheet<Int>) {
        sheet.setTitle(sheet.getString(R.string.icon_pack_update_title))
        sheet.setHeader(sheet.getString(R.string.icon_pack_update_message), false)
        sheet.setCancelable(true)
        sheet.addAction(sheet.getString(R.string.icon_pack_update_button), null) {
            controller.scope.launch {
                withContext(Dispatchers.IO) {
                    iconRepository.loadPacks(listOf(status.packageName))
                }
                packSelection.setIconPackVersion(status.version)
                packSelection.resetCache()
                iconThemeController.applyIcons()
                controller.collectIconsForPack(item, host)
            }
        }
    }
}
