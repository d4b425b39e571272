package app.launcher

/** Runnable that runs [block]; [id] tells apart callbacks posted by the same caller. */
class TimedCallback(val id: Int, private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
