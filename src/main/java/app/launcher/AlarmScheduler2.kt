package app.launcher

/**
 * The service behind secret command "demo", resolved through Koin; [run] starts it. The tree
 * shows no more of it than this call, so the implementation is the one Koin binds.
 */
interface AlarmScheduler2 {
    fun run()
}
