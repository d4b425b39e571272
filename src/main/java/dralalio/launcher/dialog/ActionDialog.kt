package dralalio.launcher.dialog

import android.content.Context
import org.koin.java.KoinJavaComponent

/** Shows a dialog filled by an action through the app's dialog manager. */
class ActionDialog {
    companion object {
        /** Shows the dialog that [action] fills; [context] is where it was asked for. */
        fun show(context: Context, action: (DialogActions) -> Unit): DialogComposer =
            KoinJavaComponent.get<ItemPickerActions>(ItemPickerActions::class.java).observeItem(null, action)
    }
}
