package app.launcher

import dralalio.launcher.dialog.SelectionSheet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Selection listener of the icon pack picker: applies the picked pack (or none) and, once applied,
 * stores its package name in [currentPack].
 */
class ToggleIntroAction(
    private val controller: IconPackController,
    private val currentPack: Ref.ObjectRef<String?>,
    private val host: HomeScreen,
) : Function2<SelectionSheet<IconPackController.IconResult>, Collection<IconPackController.IconResult>, Unit> {
    override fun invoke(sheet: SelectionSheet<IconPackController.IconResult>, selection: Collection<IconPackController.IconResult>) {
        val option = selection.firstOrNull() as? IconPackController.IconResult.DialogOption ?: return
        val pack = option.value
        controller.scope.launch {
            // The dots pack is pro's: its dialog applies it only with pro (as ResolveIconChoice asks).
            if (pack?.packageName == "~dots~" && !controller.settingsStore.showDotsPackDialog()) return@launch
            if (controller.resolveIconPackChoice(host, pack)) {
                currentPack.element = pack?.packageName
            }
        }
    }
}
