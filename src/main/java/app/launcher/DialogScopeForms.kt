package app.launcher

import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.DialogComposer
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/*
 * DialogActions' members in the forms that the weather location dialogs (DialogScope) call them by.
 */

/** The dialog model being built; its cancelable keeps the dialog open on back and outside taps. */
val DialogActions.settings: DialogComposer get() = scope

@Suppress("UNCHECKED_CAST")
private fun onLoad(f: suspend (SimpleSheetDialog, View) -> Unit) = f as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?

/** The loading-location content, on which [updater] runs once the dialog shows. */
fun DialogActions.setOnDismissListener(updater: WeatherLocationUpdater) =
    setOnDismissListener(onLoad { dialog, view -> updater(dialog, view) })

/** A text input: [text] is its hint, [errorMessage] its helper text; [onChange] hears each edit, [validator] the keyboard's action. */
fun DialogActions.addTextInput(
    text: CharSequence?,
    icon: Drawable?,
    inputType: Int,
    multiline: Boolean,
    errorMessage: CharSequence?,
    onChange: ((SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit)?,
    validator: (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean,
) = addTextInput(
    null, text, errorMessage, null, icon,
    if (multiline) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else inputType,
    false, null, onChange, validator, null,
)

/** The content view [layout], which [onShow] fills once it is inflated. */
fun DialogActions.addButton(layout: Int, onShow: (SimpleSheetDialog, View) -> Unit) = addButton(layout, onShow)

fun DialogActions.setMessage(message: CharSequence) = setMessage(message, false, false)

/** The positive button: it closes the dialog with POSITIVE. */
fun DialogActions.addEditText(text: CharSequence) = addEditText(text, null, false, false, true, null)

/** The negative button: it closes the dialog with NEGATIVE. */
fun DialogActions.addCheckbox(text: CharSequence) = addCheckbox(text, true, null)

/** The context of the dialog's views. */
val SimpleSheetDialog.context: android.content.Context get() = container.context
