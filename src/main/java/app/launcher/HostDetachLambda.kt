/*
 * Predicate that matches weak host references whose referent equals the given host; unregisterHost
 * uses it to remove that host.
 */
package app.launcher

import java.lang.ref.WeakReference

class HostDetachLambda(
    private val host: LauncherAppWidgetHost
) : (WeakReference<LauncherAppWidgetHost>) -> Boolean {
    override fun invoke(objectProvider: WeakReference<LauncherAppWidgetHost>): Boolean {
        return objectProvider.get() == host
    }
}
