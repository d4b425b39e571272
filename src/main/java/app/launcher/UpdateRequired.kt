package app.launcher

/**
 * Status of the selected icon pack when its package was updated after the icons were last built
 * from it: [version] is the package's new update time.
 */
class UpdateRequired(val packageName: String, val version: Long)
