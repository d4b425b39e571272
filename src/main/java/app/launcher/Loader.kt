package app.launcher

import android.graphics.Rect
import android.os.Bundle

/**
 * Starts installed apps for a user profile.
 */
interface Loader {
    /**
     * Starts the app [key] names; a null [componentName] starts the package's main (launcher)
     * activity. [sourceBounds] and [opts] are the launch animation's source rect and options.
     */
    fun startApp(key: PackageUser, componentName: String?, sourceBounds: Rect?, opts: Bundle?)

    /** Whether [packageName] is installed and enabled for this profile. */
    fun checkPackage(packageName: String): Boolean
}
