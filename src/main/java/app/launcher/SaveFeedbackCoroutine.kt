/*
 * Builds a coroutine block that waits for the shrink-and-rotate animation, hides the view, creates
 * the folder in the activity's root view, then reshows the view and restores its scale and
 * rotation with an overshoot.
 */
package app.launcher

import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

// Spins the view away while the folder is written, then springs it back even if saving failed.
fun saveFeedback(view: View, folder: FolderProvider, activity: HomeActivity): suspend CoroutineScope.() -> Unit = {
	view.alpha = 1f
	view.rotation = 0f
	view.animate(duration = 1000L)
		.rotation(180f)
		.scaleX(0.8f)
		.scaleY(0.8f)
		.awaitAni()

	view.visibility = View.GONE
	try {
		folder.createFolderIn(activity.rootView)
		// On API 29 and later the toast names the Pictures folder; below that it shows the
		// directory's absolute path.
		Toast.makeText(activity, "\uD83D\uDCBE to ${if (SdkLevels.atLeastApi29) "Pictures folder" else folder.directory.value.absolutePath}", Toast.LENGTH_SHORT).show()
	} catch (e: Exception) {
		// Any exception goes to the error sink, so the block continues to the restore animation.
		folder.errorSink.report(e, null)
	}
	view.visibility = View.VISIBLE

	view.animate()
		.alpha(1f)
		.setInterpolator(OvershootInterpolator())
		.setDuration(250L)
		.scaleX(1f)
		.scaleY(1f)
		.rotation(0f)
		.awaitAni()
}
