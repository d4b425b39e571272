package app.launcher

import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import org.koin.java.KoinJavaComponent

/**
 * The options sheet's "Edit icon or name" dialog (DetailsClickHandler; the sheet header's icon and
 * title): a text input holding the item's label. Its okay button renames the item through
 * ItemUpdateTask, which stores the label with the item's row; an emptied input gives the item its
 * own label back.
 */
class EditIconOrNameDialog(private val controller: DetailsController) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val dialog = p as DialogActions
        val item = controller.item
        dialog.setTitle(dialog.getText(R.string.app_options_edit_icon_or_name))
        dialog.addTextInput(null, dialog.context.getString(R.string.app_options_rename, item.title), null, item.title, null,
            InputType.TYPE_CLASS_TEXT, true, dialog.getText(R.string.button_okay), null, ::rename, null)
        return Unit
    }

    private fun rename(sheet: SimpleSheetDialog, layout: TextInputLayout, input: EditText): Boolean {
        val label = input.text.toString().trim()
        val deps = controller.packageTaskDeps
        ItemUpdateTask(controller.item, label.ifEmpty { null }, deps.scope, deps.appRepository, deps.database,
            get(AppInfoLookup::class.java), get(SessionStore::class.java), get(BatchFactory::class.java))
        sheet.dismiss()
        return true
    }

    private fun <T> get(type: Class<T>): T = KoinJavaComponent.get(type)
}
