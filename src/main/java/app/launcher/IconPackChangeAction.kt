/*
 * Builds the progress dialog shown while the icon pack changes. It is titled as optimizing in the
 * IA_AUTO_REPLACE_AND_RESTORE refresh mode and as changing in every other mode. It is tagged
 * "ICON_PACK", marked persistent, and stores its scope in dialogRef for the caller.
 */
package app.launcher

import kotlin.jvm.functions.Function2
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import kotlin.jvm.internal.Ref

internal class IconPackChangeAction(private val mode: Refresh.RefreshMode,
                                    private val controller: IconPackController,
                                    private val dialogRef: Ref.ObjectRef<DialogModel>): (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setTitle(actions.getText(if (mode == Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE)
            R.string.optimizing_icon_pack
        else
            R.string.changing_icon_pack))
        // Read while the dialog is built, so the binding gets the package selected at that moment.
        val oldPackName = controller.packSelection.getIconPackPackage()
        actions.setIconLoader(true, true, ChangeIconPackBinding(oldPackName, controller, null))
        actions.setTag("ICON_PACK")
        actions.setOnDismissListener(ChangeIconPackDismiss(null))
        actions.scope.persistent = true
        dialogRef.element = actions.scope
    }
}
