/*
 * Fills the onboarding dialog with a preview of a messaging notification in two stages. The icon
 * and raw label appear at once. After a pause and a fade-out, the title is rewritten as the label
 * joined with the current time, and the preview text and group are revealed. show() suspends, so
 * it must be called from a coroutine.
 */
package app.launcher

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.DialogHost
import kotlinx.coroutines.delay

/**
 * Loads a preview notification item and animates it into the onboarding dialog.
 */
internal class OnboardingPreviewLoader(
	private val notificationSource: DialogHost,
	private val icon: ImageView,
	private val titleView: TextView,
	private val container: ViewGroup,
	private val dialog: SimpleSheetDialog,
	private val previewText: AppCompatTextView,
	private val previewGroup: View
) {
	suspend fun show() {
		// With no messaging item found, every view is left as it was.
		val previewItem = notificationSource.findMessagingItem(notificationSource.uiScope) ?: return
		val context = icon.context
		val drawable = previewItem.loadIcon(context)
		icon.setImageDrawable(drawable)
		titleView.text = previewItem.label // quickly show raw title before working on formatting
		delay(400L)
		val out = ViewAnimations.fadeOut(container)
		// The title rewrite waits until the fade-out completes.
		out.await()
		val explicitContext = dialog.activity
		// Called before the text and visibility changes so the transition animates them.
		TransitionManager.beginDelayedTransition(dialog.container)
		titleView.text = StringFormatter.formatAsPlural(explicitContext,
			R.string.concatenation_dot,
			firstText = previewItem.label,
			secondText = TimeDisplay(explicitContext, System.currentTimeMillis()).format()
		)
		previewText.isVisible = true
		previewGroup.isVisible = true
		// Joins the sender and message preview strings with the same dot pattern as the title.
		previewText.text = StringFormatter.formatAsPlural(dialog.activity, R.string.concatenation_dot, R.string.notification_onboarding_button_preview_sender, R.string.notification_onboarding_button_preview_message)
	}
}
