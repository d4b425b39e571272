package app.launcher

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import dralalio.launcher.util.ActivityLaunchFailedException

/**
 * Starts [intent], revealed from [source] when one is given; from a context that is not an
 * activity it starts in a new task. Throws ActivityLaunchFailedException when no activity takes it
 * or starting it is not allowed.
 */
fun Context.launchActivity(intent: Intent, source: View?) {
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    val options = source?.let {
        ActivityOptions.makeClipRevealAnimation(it, 0, 0, it.width, it.height).toBundle()
    }
    try {
        startActivity(intent, options)
    } catch (e: ActivityNotFoundException) {
        throw ActivityLaunchFailedException(e)
    } catch (e: SecurityException) {
        throw ActivityLaunchFailedException(e)
    }
}

/** Starts a chooser intent like [launchActivity]; when that fails the unknown error toast shows. */
fun Context.startChooserActivity(chooser: Intent, source: View?) {
    try {
        launchActivity(chooser, source)
    } catch (e: ActivityLaunchFailedException) {
        CrashLogger.showUnknownErrorToast(this)
    }
}
