/*
 * Turns a configuration block into the data a SimpleSheetDialog is shown with. The block is run
 * again on a fresh DialogBuilderImpl every time the dialog is built or printed, so no builder
 * state carries over between builds. The builder's methods fill mutable fields, and most of them
 * throw if their slot is already taken. buildBuilderResult then copies those fields into an
 * immutable BuilderResult, wraps the close callback so an awaitResult caller is resumed, and
 * records the builder's tag as backStackGroupTag. buildTitle puts optional inline icons in front
 * of the title, and the two clear methods rewrite parent to change what closing this dialog
 * returns to.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.core.widget.doAfterTextChanged
import dralalio.launcher.R
import dralalio.launcher.ui.BaseLauncherActivity
import com.google.android.material.textfield.TextInputLayout
import app.launcher.ActivityHost
import app.launcher.AnalyticsTracker
import app.launcher.DialogModel
import app.launcher.DialogResult
import common.DisplaySurface
import common.IconSpan
import app.launcher.IntegrationSwitch
import androidx.core.content.ContextCompat
import common.appendInlineIcon
import common.resolve
import common.wrap
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Converts a suspend lambda into the function type that takes an explicit Continuation, which is
 * what addEditText, addCheckbox and setOnDialogClosed-style parameters accept. Kotlin calls a
 * suspend function value with one extra trailing Continuation argument, so the receiving side can
 * cast it back to a suspend type and call it.
 */
@Suppress("UNCHECKED_CAST")
private fun onPress(f: suspend (SimpleSheetDialog, View) -> Unit) = f as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?

class DialogComposer(
    val context: Context,
    val dialogBuilder: BaseDialogController.Payload,
    val block: DialogActions.() -> Unit,
) : DialogModel() {

    /** Set by the builder: the manager does not replace this dialog when advancing with replace. */
    var persistent: Boolean = false

    // Builds a new BuilderResult on every call, so the block runs again each time the dialog is
    // shown. A dialog shown twice gets two independent builders and never a stale one.
    override suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> {
        val payload = dialogBuilder
        val result = buildBuilderResult(host.navigator)
        return SimpleSheetDialog(
            host,
            this,
            payload,
            result,
        )
    }

    // Collects the output of one run of the block. It has a single slot each for the title, the
    // message, the icon loader, the content view, the positive button, the negative button and the
    // close callback. The methods below share these slots, so two methods that fill the same slot
    // cannot both be used in one dialog.
    class DialogBuilderImpl(
        scope: DialogComposer,
        context: Context,
    ) : DialogBuilder {
        private val composer = scope
        private val builderContext = context

        override fun getScope(): DialogComposer = composer

        override fun getContext(): Context = builderContext

        var message: CharSequence? = null
        @JvmField
        var title: CharSequence? = null
        var loadSmallImage: (suspend (Context) -> Drawable?)? = null
        var enlargeSmallImage: Boolean = false
        var showProBadge: Boolean = false
        var allowLinksInMessage: Boolean = false
        var contentViewLayoutRes = 0
        var contentInitializer: ((SimpleSheetDialog, View) -> Unit)? = null
        var positiveButtonText: CharSequence? = null
        var positiveButtonSecondaryText: CharSequence? = null
        var tintSmallImage: Boolean = true
        var positiveButtonCallback: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        var isMessageSelectable: Boolean = false
        var negativeButtonText: CharSequence? = null
        var negativeButtonCallback: (suspend (SimpleSheetDialog, View) -> Unit)? = null
        var closeOnNegativeButtonPress: Boolean = true
        var positiveClearsDialogGroup: Boolean = false
        var closeOnPositiveButtonPress: Boolean = true
        var dialogTag: String? = null
        var fullyExpandOnOpen: Boolean = false
        var positiveClearsPrevious: Boolean = false
        var onDialogClosed: ((SimpleSheetDialog, DialogResult) -> Unit)? = null

        override fun setIconLoader(
            tint: Boolean,
            large: Boolean,
            loader: (Context, Continuation<Drawable>) -> Any?,
        ) {
            // Fails if a loader is already set. setButtonStyle goes through here, so it counts as
            // the icon too.
            check(this.loadSmallImage == null)

            // This cast works because of the extra-Continuation calling form, and it lets
            // buildTitle call the loader as a suspend function.
            this.loadSmallImage = loader as suspend (Context) -> Drawable?
            this.tintSmallImage = tint
            this.enlargeSmallImage = large
        }

        override fun getTitle(): CharSequence? = title

        override fun setTitle(sequence: CharSequence) {
            check(title == null) { "You already set the title; it cannot be set twice." }
            title = sequence
        }

        /**
         * Sets the dialog's only content view, where 0 means there is none. setTitleWithIcon,
         * setHeaderIcon, setIcon, setOnDismissListener, setButton and addTextInput all end up
         * here. After any one of them, a second content-setting call throws IllegalStateException.
         */
        override fun addButton(
            layoutRes: Int,
            initializer: (SimpleSheetDialog, View) -> Unit,
        ) {
            check(contentViewLayoutRes == 0) { "Dialog cannot have two content views" }
            contentViewLayoutRes = layoutRes
            contentInitializer = initializer
        }

        override fun getText(i: Int): CharSequence {
            return this.context.getText(i)
        }

        /**
         * Fills the negative button slot. setOnViewReady, setOkButton, addListItem and
         * addTextInput (when content is non-null) all use it, so any two of them together throw at
         * this check.
         */
        override fun addCheckbox(
            text: CharSequence?,
            closeOnPress: Boolean,
            onPressed: ((SimpleSheetDialog, View, Continuation<Unit>) -> Any?)?,
        ) {
            check(negativeButtonText == null)
            negativeButtonText = text
            negativeButtonCallback = onPressed as (suspend (SimpleSheetDialog, View) -> Unit)?
            closeOnNegativeButtonPress = closeOnPress
        }

        /**
         * Fills the positive button slot with its label, second line, back-stack flags and
         * callback. setOkButton and setBehavior route here, so they cannot be combined.
         */
        override fun addEditText(
            text: CharSequence?,
            secondaryText: CharSequence?,
            clearsPreviousDialog: Boolean,
            clearsDialogGroupFromBackstack: Boolean,
            closeOnPress: Boolean,
            onPressed: ((SimpleSheetDialog, View, Continuation<Unit>) -> Any?)?,
        ) {
            check(positiveButtonText == null)

            positiveButtonText = text
            positiveButtonSecondaryText = secondaryText
            positiveClearsPrevious = clearsPreviousDialog
            positiveClearsDialogGroup = clearsDialogGroupFromBackstack
            positiveButtonCallback = onPressed as (suspend (SimpleSheetDialog, View) -> Unit)?
            closeOnPositiveButtonPress = closeOnPress
        }

        override fun setMessage(
            sequence: CharSequence,
            allowLinks: Boolean,
            selectable: Boolean,
        ) {
            check(message == null) { "You already set the message; it cannot be set twice." }
            message = sequence
            allowLinksInMessage = allowLinks
            isMessageSelectable = selectable
        }

        /**
         * Builds the message as msg, then a space, then an inline icon named by icon. It then
         * stores it through setMessage with links allowed and selection off, so calling this after
         * a message was already set throws.
         */
        override fun setSubtitle(
            msg: CharSequence,
            icon: String,
        ) {
            val builder = SpannableStringBuilder()
            builder.append(msg)
            builder.append(' ')
            appendInlineIcon(context, builder, icon)
            setMessage(builder, true, false)
        }

        /**
         * Unlike most setters, this can be called again and the last value wins. At build time the
         * value becomes backStackGroupTag.
         */
        override fun setTag(tag: String) {
            this.dialogTag = tag
        }

        /**
         * Fills the content view with a label and an icon and leaves the title slot untouched. The
         * icon is loaded in dialog.uiScope, so the label appears first and the image follows once
         * the loader resumes.
         */
        override fun setTitleWithIcon(
            sequence: CharSequence,
            loader: (Context, Continuation<Drawable>) -> Any?,
        ) {
            // This standalone cast smart-casts loader, which is what allows it to be called as a
            // suspend function at the line inside the coroutine.
            loader as suspend (Context) -> Drawable?
            addButton(R.layout.dialog_content_shortcut_preview) { dialog, view ->
                view.findViewById<TextView>(R.id.label)!!.text = sequence
                dialog.uiScope.launch {
                    view.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(loader(view.context))
                }
            }
        }

        /**
         * Only one close callback can be registered. buildBuilderResult later wraps it together
         * with the awaitResult listener.
         */
        override fun setCustomViewBuilder(onClosed: (SimpleSheetDialog, DialogResult) -> Unit) {
            check(onDialogClosed == null) { "Another onDialogClosed callback was already registered" }
            onDialogClosed = onClosed
        }

        /**
         * This only sets showProBadge, which makes buildTitle put the badge icon in front of the
         * title.
         */
        override fun setCancelable(b: Boolean) {
            this.showProBadge = b
        }

        /**
         * This only sets fullyExpandOnOpen, which is passed on through BuilderResult.
         */
        override fun setCanceledOnTouchOutside(b: Boolean) {
            this.fullyExpandOnOpen = b
        }

        /**
         * The root of the inflated layout must be an ImageView, or the cast throws
         * ClassCastException.
         */
        override fun setHeaderIcon(drawable: Drawable) {
            addButton(
                R.layout.dialog_content_large_image
            ) { _, view ->
                (view as ImageView).setImageDrawable(drawable)
            }
        }

        override fun setIcon(drawable: Drawable, contentDescription: String) {
            addButton(
                R.layout.dialog_content_highlighted_text,
                HighlightedTextContent(drawable, contentDescription),
            )
        }

        /**
         * A non-null onLoad becomes the content view. It runs in dialog.uiScope once that view is
         * initialized, with the dialog and the view passed in.
         */
        override fun setOnDismissListener(onLoad: ((SimpleSheetDialog, View, Continuation<Unit>) -> Any?)?) {
            // null (ShortcutController's confirmations): no loading content.
            if (onLoad == null) return
            onLoad as suspend (SimpleSheetDialog, View) -> Unit
            addButton(R.layout.dialog_content_loading_location) { dialog, view ->
                dialog.uiScope.launch {
                    onLoad(dialog, view)
                }
            }
        }

        override fun setButton(
            animationRes: Int,
            callback: Function1<*, *>?,
            autoPlay: Boolean,
            clearOtherButtons: Boolean,
        ) {
            addButton(
                R.layout.dialog_content_animation,
                AnimationContent(animationRes, callback, autoPlay, clearOtherButtons),
            )
        }

        /**
         * Adds a negative button labelled with the cancel string that closes the dialog when
         * pressed.
         */
        override fun setOnViewReady(onPressed: ((SimpleSheetDialog, View, Continuation<Unit>) -> Any?)?) {
            addCheckbox(getText(R.string.button_cancel), true, onPressed)
        }

        /**
         * Wraps a drawable resource in a loader and passes it through setIconLoader, so the
         * one-loader check applies.
         */
        override fun setButtonStyle(drawableRes: Int, tint: Boolean, large: Boolean) {
            val loader: suspend (Context) -> Drawable? = { it.getDrawable(drawableRes) }
            setIconLoader(tint, large, loader as (Context, Continuation<Drawable>) -> Any?)
        }

        // Offers "enable"/"disable" buttons; pressing the one matching the current state changes nothing.
        override fun setOkButton(
            enabled: Boolean,
            onUnchanged: (SimpleSheetDialog, Continuation<Unit>) -> Any?,
            onToggled: (SimpleSheetDialog, Boolean, Continuation<Unit>) -> Any?,
        ) {
            // These casts smart-cast both callbacks so the lambdas below can call them as suspend
            // functions. With enabled=true, the positive button is labelled "keep enabled" and
            // calls onUnchanged, and the negative button is labelled "disable" and calls
            // onToggled(false). With enabled=false, the positive button calls onToggled(true) and
            // the negative button calls onUnchanged.
            onUnchanged as suspend (SimpleSheetDialog) -> Unit
            onToggled as suspend (SimpleSheetDialog, Boolean) -> Unit
            addEditText(
                getText(if (enabled) R.string.button_keep_enabled else R.string.button_enable),
                null, false, false, true,
                onPress { dialog, _ ->
                if (enabled) onUnchanged(dialog) else onToggled(dialog, true)
            })
            addCheckbox(getText(if (enabled) R.string.button_disable else R.string.button_keep_disabled), true, onPress { dialog, _ ->
                if (enabled) onToggled(dialog, false) else onUnchanged(dialog)
            })
        }

        /**
         * Always turns on the title badge. When the tracker is enabled, it offers the same toggle
         * pair as setOkButton. When it is not, the positive button comes from the integration's
         * preview (setBehavior), while the negative button keeps the disable / keep-disabled
         * behaviour shown in the example above.
         */
        override fun addListItem(
            tracker: AnalyticsTracker,
            integration: IntegrationSwitch,
            enabled: Boolean,
            clearsPreviousDialog: Boolean,
            onUnchanged: (SimpleSheetDialog, Continuation<Unit>) -> Any?,
            onToggled: (SimpleSheetDialog, Boolean, Continuation<Unit>) -> Any?,
        ) {
            setCancelable(true)
            if (tracker.isEnabled()) {
                setOkButton(enabled, onUnchanged, onToggled)
            } else {
                setBehavior(integration, clearsPreviousDialog)
                onUnchanged as suspend (SimpleSheetDialog) -> Unit
                onToggled as suspend (SimpleSheetDialog, Boolean) -> Unit
                addCheckbox(getText(if (enabled) R.string.button_disable else R.string.button_keep_disabled), true, onPress { dialog, _ ->
                    if (enabled) onToggled(dialog, false) else onUnchanged(dialog)
                })
            }
        }

        /**
         * Fills the content slot, and the negative slot when content is given, so it conflicts
         * with any other method that uses those slots.
         */
        override fun addTextInput(
            title: CharSequence?,
            hint: CharSequence?,
            description: CharSequence?,
            txt: CharSequence?,
            drawable: Drawable?,
            inputType: Int,
            selectAll: Boolean,
            content: CharSequence?,
            appendStart: ((SimpleSheetDialog, CharSequence, TextInputLayout, EditText) -> Unit)?,
            onConfirm: (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean,
            onInitialized: ((SimpleSheetDialog, TextInputLayout, EditText) -> Unit)?,
        ) {
            // Throws IllegalArgumentException when no input class bits are set, for example when
            // inputType is 0.
            require((inputType and InputType.TYPE_MASK_CLASS) != 0) {
                "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
            }

            setCanceledOnTouchOutside(true)
            this.addButton(R.layout.dialog_content_text_input) { dialog, view ->
                val inputLayout = view.findViewById<TextInputLayout>(R.id.text_input_layout)!!
                val editText = view.findViewById<EditText>(R.id.text_input)!!
                view.findViewById<TextView>(R.id.title)!!.text = title
                inputLayout.hint = hint
                inputLayout.helperText = description
                inputLayout.startIconDrawable = drawable
                editText.inputType = inputType
                editText.setText(txt)
                if (selectAll) {
                    editText.selectAll()
                }
                // A null Editable is passed on as an empty string. appendStart is looked up each
                // time the text changes.
                editText.doAfterTextChanged { appendStart?.invoke(dialog, it ?: "", inputLayout, editText) }
                // The value onConfirm returns tells the framework whether the editor action was
                // handled.
                editText.setOnEditorActionListener { _, _, _ -> onConfirm(dialog, inputLayout, editText) }
                onInitialized?.invoke(dialog, inputLayout, editText)
            }
            // The extra button uses the negative slot with closeOnPress false, so pressing it does
            // not close the dialog by itself, and the Boolean returned by onConfirm is ignored
            // here. The input views are looked up from the pressed view's root, because the
            // callback only receives the button.
            if (content != null) {
                addCheckbox(content, false, onPress { dialog, view ->
                    val root = view.rootView
                    onConfirm(
                        dialog,
                        root.findViewById<TextInputLayout>(R.id.text_input_layout)!!,
                        root.findViewById<EditText>(R.id.text_input)!!,
                    )
                })
            }
        }

        /**
         * Uses the integration's feature-preview entry for the positive button's text, second line
         * and click handler. The button keeps previous dialogs that share the group, closes the
         * dialog on press and turns on the title badge.
         */
        override fun setBehavior(
            integration: IntegrationSwitch,
            clearsPreviousDialog: Boolean,
        ) {
            this.setCancelable(true)
            val preview = integration.resolve(false, DisplaySurface.FEATURE_PREVIEW)
            this.addEditText(
                preview.title,
                preview.subtitle,
                clearsPreviousDialog,
                false, true,
                onPress { _, view ->
                preview.onClick(view)
            })
        }
    }

    // Appends one space covered by an IconSpan, followed by a plain space that separates the icon
    // from the next text. The scale is 1.8 when large and 1.2 otherwise. When an attribute is
    // given, the drawable is tinted with the resolved colour and the span's tintColor flag is
    // false; with no attribute, the flag is true. For the badge, primaryColor with large=false
    // gives a scale of 1.2 and tintColor=false.
    fun Context.appendIcon(
        builder: SpannableStringBuilder,
        drawable: Drawable,
        @AttrRes tintColorAttribute: Int?,
        large: Boolean,
    ) {
        val wrap = drawable.wrap()
        if (tintColorAttribute != null) {
            wrap.setTint(resolve(tintColorAttribute))
        }

        builder.append(" ", IconSpan(
            wrap,
            if (large) 1.8f else 1.2f,
            tintColor = tintColorAttribute == null
        ), 0).append(' ')
    }

    // An immutable copy of one builder run. It carries the composed title instead of the raw one.
    data class BuilderResult(
        public val fullTitle: CharSequence,
        public val message: CharSequence?,
        public val onPositiveButtonPressed: (
            suspend (
                SimpleSheetDialog,
                View,
            ) -> Unit
        )?,
        public val onNegativeButtonPressed: (
            suspend (
                SimpleSheetDialog,
                View,
            ) -> Unit
        )?,
        public val onDialogClosed: ((SimpleSheetDialog, DialogResult) -> Unit)?,
        public val positiveButtonText: CharSequence?,
        public val positiveButtonSecondaryText: CharSequence?,
        public val positiveButtonClearsPreviousDialog: Boolean,
        public val positiveButtonClearsDialogGroupFromBackstack: Boolean,
        public val negativeButtonText: CharSequence?,
        public val loadSmallImage: (suspend (Context) -> Drawable?)?,
        public val tintSmallImage: Boolean,
        public val allowLinksInMessage: Boolean,
        public val isMessageSelectable: Boolean,
        @LayoutRes public val contentViewLayoutRes: Int,
        public val onContentViewInitialized: ((SimpleSheetDialog, View) -> Unit)?,
        public val showProBadge: Boolean,
        public val fullyExpandOnOpen: Boolean,
        public val closeOnPositiveButtonPress: Boolean,
        public val closeOnNegativeButtonPress: Boolean,
    )

    // Holds a single listener, so a second awaitResult call replaces the first one. It is read
    // when the dialog closes, not when it is built.
    private var resultListener: ((SimpleSheetDialog, DialogResult) -> Unit)? = null

    /**
     * Suspends until the dialog closes and returns the result it closed with; the listener is
     * added to each build after the block, as showDialogSuspend does.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitResult(): DialogResult = suspendCancellableCoroutine { continuation ->
        resultListener = ResultContinuation(continuation) as (SimpleSheetDialog, DialogResult) -> Unit
    }

    /** Closing this dialog no longer returns to the dialog shown before it. */
    fun clearPreviousDialog() {
        parent = null
    }

    /**
     * Drops from the back stack the dialogs just below this one that belong to its group (same
     * backStackGroupTag), so closing it skips them.
     */
    fun clearDialogGroupFromBackstack() {
        // This does nothing when the dialog has no tag. For example, with parents B(tag g) and
        // then A(tag g) above C(tag h), where this dialog has tag g, the loop skips B and A and
        // leaves C as the parent.
        val tag = backStackGroupTag ?: return
        var previous = parent
        while (previous != null && previous.backStackGroupTag == tag) {
            previous = previous.parent
        }
        parent = previous
    }

    // This runs the whole block on a throwaway builder only to find out whether a title was set.
    // The output is Ssm(t=***) or Ssm(t=null), so any check failure inside the block also shows up
    // here.
    override fun toString(): String {
        val builder = DialogBuilderImpl(
            scope = this,
            context = context,
        )
        block.invoke(builder)
        return "Ssm(t=${
            if (builder.title != null) "***" else null
        })"
    }

    // The order matters. The block runs first so the builder is filled, then the close callback is
    // wrapped, and only then is the result copied.
    suspend fun buildBuilderResult(activity: BaseLauncherActivity): BuilderResult {
        val builder = DialogBuilderImpl(
            scope = this,
            context = context,
        )
        block.invoke(builder)
        // A caller waiting in awaitResult gets the result when the dialog closes, also when it
        // began to wait after the dialog was built (DialogManagerImpl shows it first).
        val ownClosed = builder.onDialogClosed
        // The dialog's own callback runs before the awaitResult listener.
        builder.onDialogClosed = { dialog, result ->
            ownClosed?.invoke(dialog, result)
            resultListener?.invoke(dialog, result)
        }
        // Set again on every build, and null when setTag was not called, in which case
        // clearDialogGroupFromBackstack does nothing.
        backStackGroupTag = builder.dialogTag
        return BuilderResult(
            buildTitle(activity, builder),
            builder.message,
            builder.positiveButtonCallback,
            builder.negativeButtonCallback,
            builder.onDialogClosed,
            builder.positiveButtonText,
            builder.positiveButtonSecondaryText,
            builder.positiveClearsPrevious,
            builder.positiveClearsDialogGroup,
            builder.negativeButtonText,
            builder.loadSmallImage,
            builder.tintSmallImage,
            builder.allowLinksInMessage,
            builder.isMessageSelectable,
            builder.contentViewLayoutRes,
            builder.contentInitializer,
            builder.showProBadge,
            builder.fullyExpandOnOpen,
            builder.closeOnPositiveButtonPress,
            builder.closeOnNegativeButtonPress,
        )
    }

    // Throws IllegalStateException when the block set no title. The order of parts is badge, then
    // image, then title. With both a badge and an image, the result is a badge icon and space, an
    // image icon and space, and then the title.
    suspend fun buildTitle(
        activity: BaseLauncherActivity,
        actions: DialogBuilderImpl,
    ): CharSequence {
        val title = actions.title
            ?: throw IllegalStateException("Title cannot be null")
        val builder = SpannableStringBuilder()
        if (actions.showProBadge) {
            activity.appendIcon(
                builder,
                ContextCompat.getDrawable(activity, R.drawable.ic_niagara_outlined_with_spark)!!,
                tintColorAttribute = R.attr.primaryColor,
                large = false,
            )
        }
        // Without a loader, the result is the title, preceded by the badge when one was added.
        val loader = actions.loadSmallImage
            ?: return builder.apply {
                append(title)
            }
        // Suspends until the drawable is loaded. A null result leaves out the image and keeps the
        // title.
        val drawable = loader.invoke(activity)
        if (drawable != null) {
            // When large is true, the image is drawn at scale 1.8 instead of 1.2.
            val large = actions.enlargeSmallImage
            val tint = null
            activity.appendIcon(
                builder,
                drawable,
                tintColorAttribute = tint,
                large = large,
            )
        }
        builder.append(title)
        return builder
    }
}
