package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.launcher.DialogModel
import kotlin.coroutines.Continuation

/**
 * Kotlin default-argument forms of [DialogActions] and [DialogSheet] calls (the same defaults as
 * DialogActions.Defaults and DialogSheet.DialogSheetDefaults).
 */

/** [DialogActions.setMessage] with links off; a long text that the reader scrolls through is made selectable. */
fun DialogActions.setMessageDefault(
    text: CharSequence,
    allowLinks: Boolean = false,
    requireScrolling: Boolean = false,
) = setMessage(text, allowLinks, requireScrolling)

/** [DialogActions.addEditText] (the positive button): no secondary text, closes on press. */
fun DialogActions.addEditTextDefault(
    text: CharSequence?,
    secondaryText: CharSequence? = null,
    clearsPreviousDialog: Boolean = false,
    clearsDialogGroupFromBackstack: Boolean = false,
    closeOnPress: Boolean = true,
    onPressed: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>? = null,
) = addEditText(text, secondaryText, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, onPressed)

/** [DialogActions.addCheckbox] (the negative button): closes on press. */
fun DialogActions.addCheckboxDefault(
    text: CharSequence?,
    onPressed: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>? = null,
    closeOnPress: Boolean = true,
) = addCheckbox(text, closeOnPress, onPressed)

/** [DialogSheet.addItemWithHandler] without subtitle, icon or handler unless given; shown. */
fun <ItemId> DialogSheet<ItemId>.addItemWithHandlerDefaults(
    id: ItemId,
    title: CharSequence,
    summary: CharSequence? = null,
    icon: Function3<in ImageItemList<ItemId>, in Context, in Continuation<in Drawable>, Any?>? = null,
    callback: Function1<in View, Unit>? = null,
    enabled: Boolean = true,
) = addItemWithHandler(id, title, summary, icon, callback, enabled)

/** [DialogSheet.addItemWithAction] (a switch item) without subtitle, icon or callback unless given. */
fun <ItemId> DialogSheet<ItemId>.addItemDefault(
    id: ItemId,
    title: CharSequence,
    summary: CharSequence? = null,
    icon: Function3<in ImageItemList<ItemId>, in Context, in Continuation<in Drawable>, Any?>? = null,
    callback: Function2<in View, in Boolean, Unit>? = null,
    checked: Boolean = false,
) = addItemWithAction(id, title, summary, icon, callback, checked)

/** [DialogActions.setOnViewReady]: the Cancel button (closes the dialog; [onPressed] runs first when given). */
fun DialogActions.show(onPressed: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>?) = setOnViewReady(onPressed)

/** [DialogActions.setOnDismissListener]: the loading view as the dialog's content; [content] runs on it once shown. */
fun DialogActions.setContent(content: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>) = setOnDismissListener(content)

/** [ItemPickerActions.Defaults.getSelectionDefault] with the dialog built by [block] on its DialogActions. */
fun ItemPickerActions.getSelectionDefault(block: DialogActions.() -> Unit): DialogModel =
    ItemPickerActions.Defaults.getSelectionDefault(this, block)

/** [ItemPickerActions.addItem] for whatever dialog is shown: closes it ([animate]: with its animation). */
fun ItemPickerActions.dismissDialog(animate: Boolean) = addItem(null, animate, null)
