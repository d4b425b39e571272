/*
 * Builds a sheet dialog from a DialogComposer.BuilderResult. The init block finds the header,
 * message and two button views, optionally inflates an extra content layout, then fills each text
 * and hides any element whose text is null or empty. A button click records which button was
 * pressed in result, then launches a coroutine that runs the configured callback and may hide the
 * dialog. When the dialog is removed while still showing, onDialogClosed receives the recorded
 * result.
 */
package dralalio.launcher.dialog

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.launcher.ActivityHost
import app.launcher.DialogResult
import dralalio.launcher.R
import dralalio.launcher.ui.ButtonDefaultBackground
import kotlinx.coroutines.launch

/**
 * LeakingThis is suppressed because init passes this to onContentViewInitialized before
 * construction has finished.
 */
@Suppress("MemberVisibilityCanPrivate", "LeakingThis")
class SimpleSheetDialog(
    host: ActivityHost,
    composer: DialogComposer,
    payload: BaseDialogController.Payload,
    private val config: DialogComposer.BuilderResult
) : SheetDialog<DialogComposer>(host, composer, payload, R.layout.dialog_sheet_simple) {

    /**
     * Stays NEUTRAL unless a button is pressed, so closing the dialog any other way reports
     * NEUTRAL to onDialogClosed.
     */
    @JvmField var result = DialogResult.NEUTRAL
    @JvmField
    var contentView: View? = null

    init {
        val headerText = container.findViewById<TextView>(R.id.header_text_view)!!
        val contentText = container.findViewById<TextView>(R.id.content_text_view)!!
        val positiveButton = container.findViewById<TextView>(R.id.button_positive)!!
        val negativeButton = container.findViewById<TextView>(R.id.button_negative)!!

        // A layout resource of 0 means there is no custom content, so the content container is
        // left untouched.
        if (config.contentViewLayoutRes != 0) {
            val contentContainer = container.findViewById<ViewGroup>(R.id.content_view_container)!!
            contentContainer.isVisible = true
            // The view is inflated without being attached, then added by hand and stored in
            // contentView before the callback runs, so the callback can already read it from the
            // dialog.
            layoutInflater.inflate(config.contentViewLayoutRes, contentContainer, false).also {
                contentView = it
                contentContainer.addView(it)
                config.onContentViewInitialized?.invoke(this, it)
            }
        }

        config.fullTitle.let {
            val visible = !it.isNullOrEmpty()
            headerText.isVisible = visible
            if (visible) {
                headerText.text = it
            }
        }

        config.message.let {
            contentText.isVisible = it != null
            if (it != null) {
                // LinkMovementMethod makes link spans clickable, and the SPANNABLE buffer type
                // keeps those spans in the stored text.
                if (config.allowLinksInMessage) {
                    contentText.movementMethod = LinkMovementMethod.getInstance()
                    contentText.setText(it, TextView.BufferType.SPANNABLE)
                }
                else {
                    contentText.text = it
                }
                if (config.isMessageSelectable) {
                    contentText.setTextIsSelectable(true)
                }
            }
        }

        config.message.let {
            val visible = !it.isNullOrEmpty()
            contentText.isVisible = visible
            if (visible) {
                contentText.text = it
            }
        }

        // The secondary text is formatted in only when primary text exists; a null primary gives
        // null, which hides the button.
        config.positiveButtonText?.let { ButtonDefaultBackground.formatButtonText(it, config.positiveButtonSecondaryText) }.let {
            val visible = !it.isNullOrEmpty()
            positiveButton.isVisible = visible
            if (visible) {
                positiveButton.text = it
            }
        }

        config.negativeButtonText.let {
            val visible = !it.isNullOrEmpty()
            negativeButton.isVisible = visible
            if (visible) {
                negativeButton.text = it
            }
        }

        // result is set before the coroutine starts, so the close callback sees the pressed button
        // even if hiding happens later.
        positiveButton.setOnClickListener { view -> result = DialogResult.POSITIVE; scope.launch { positiveClickAction(view, composer) } }
        negativeButton.setOnClickListener { view -> result = DialogResult.NEGATIVE; scope.launch { negativeClickAction(view) } }
    }

    override fun removeFromWindow() {
        super.removeFromWindow()
        // onDialogClosed fires only if the dialog still reports showing after the superclass
        // removal.
        if (dialog.isShowing) {
            config.onDialogClosed?.invoke(this, result)
        }
    }

    override fun isCancelable(): Boolean = dialog.cancelable

    private suspend fun negativeClickAction(negativeButton: View) {
        config.onNegativeButtonPressed?.invoke(this, negativeButton)
        if (config.closeOnNegativeButtonPress) {
            hideDialog()
        }
    }

    /**
     * The user callback runs first, then the optional composer back-stack clearing, and hiding
     * comes last.
     */
    suspend fun positiveClickAction(positiveButton: View, composer: DialogComposer) {
        config.onPositiveButtonPressed?.invoke(this, positiveButton)
        with(composer) {
            if (config.positiveButtonClearsPreviousDialog) {
                clearPreviousDialog()
            }
            if (config.positiveButtonClearsDialogGroupFromBackstack) {
                clearDialogGroupFromBackstack()
            }
        }
        if (config.closeOnPositiveButtonPress) {
            hideDialog()
        }
    }
}
