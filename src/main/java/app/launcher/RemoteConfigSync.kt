package app.launcher

import android.content.Context

/**
 * Brings the remote config up to date at once (runStartupTasks calls it for a user with a
 * purchase, whose remote values can differ): fetches new values without waiting for the cache
 * age. [context] is the application context the caller resolves; the fetch needs nothing from it.
 */
fun syncRemoteConfig(context: Context, remoteConfig: FeatureFlags) {
    remoteConfig.fetchConfig(true)
}
