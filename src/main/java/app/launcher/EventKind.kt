package app.launcher

/** Events the launcher sends to the running home activity (HomeLauncher.homeEvents). */
enum class EventKind {
    /** The home activity is started again with a fade (HomeEventListener). */
    RECREATE_HOME_ACTIVITY,
}
