package app.launcher

import android.content.Context

/**
 * The [Navigator] the launcher is built with: screens such as the batched-notifications list open
 * from the app context (their intents carry FLAG_ACTIVITY_NEW_TASK, so no activity is needed).
 */
class AppContextNavigator(context: Context) : Navigator {
    override val destination: Context = context.applicationContext ?: context
}
