package app.launcher

/** The launcher options service handed to Launcher and the FAB controller. */
class LauncherOptions : Options {
    /** The value that ClickLauncher's save stored last. */
    var saved: Any? = null
}
