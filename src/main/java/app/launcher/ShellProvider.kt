package app.launcher

/** Keeps the root shell once one has been opened, so later tasks reuse it. */
object ShellProvider {
    @Volatile
    private var cachedShell: Shell? = null

    /** The shell opened before, or null when none was opened yet. */
    @JvmStatic
    fun getCachedShell(): Shell? = cachedShell

    /** The cached shell, opened now when there is none. */
    @JvmStatic
    fun getShell(): Shell = cachedShell ?: Shell().also { cachedShell = it }
}
