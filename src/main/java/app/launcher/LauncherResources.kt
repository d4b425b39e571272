package app.launcher

/** The app resources service handed to Launcher, Dialog and the FAB controller. */
class LauncherResources : AppResources {
    override val tracker = UiActionTracker()
}
