package dralalio.launcher.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.Continuation

/**
 * Kotlin default-argument forms of [DialogActions] calls as the account dialogs name them.
 */

/**
 * [DialogActions.addTextInput]: a text input with [hint], [icon] and [inputType], [secondaryText]
 * under it; its [positiveText] button and the keyboard's action hand the input to [onOkPress];
 * [transformer] sets the input up once it is shown.
 */
fun DialogActions.addTextInputDefault(
    secondaryText: CharSequence? = null,
    hint: CharSequence? = null,
    icon: Drawable? = null,
    inputType: Int,
    @Suppress("UNUSED_PARAMETER") hasOptionsIndependently: Boolean = false,
    positiveText: CharSequence?,
    onOkPress: (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean,
    transformer: Function3<Any?, Any?, Any?, Any?>? = null,
) = addTextInput(null, hint, secondaryText, null, icon, inputType, false, positiveText, null,
    { dialog, layout, input -> onOkPress(dialog, layout, input) },
    transformer?.let { setUp -> { dialog: SimpleSheetDialog, layout: TextInputLayout, input: EditText -> setUp(dialog, layout, input); Unit } })

/** [DialogActions.addEditText] (the positive button): closes on press, after [onOkPress] when given. */
fun DialogActions.addPositiveButtonDefault(
    positiveText: CharSequence?,
    @Suppress("UNUSED_PARAMETER") hasOptionsIndependently: Boolean = false,
    onOkPress: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>? = null,
) = addEditText(positiveText, null, false, false, true, onOkPress ?: { _, _, _ -> Unit })

/** [DialogActions.setMessage] of [message], links off. */
fun DialogActions.setMessageDefault(message: CharSequence) = setMessage(message, false, false)

/** [DialogActions.setMessage] of [message], links on when [linkify]. */
fun DialogActions.setMessageDefault(message: CharSequence, linkify: Boolean) = setMessage(message, linkify, false)

/** [DialogActions.addCheckbox] (the negative button) of [checkboxText]: closes on press, after [onOptionChosen]. */
fun DialogActions.addCheckboxDefault(
    checkboxText: CharSequence?,
    onOptionChosen: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>?,
) = addCheckbox(checkboxText, true, onOptionChosen)
