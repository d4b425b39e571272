package app.launcher

/** What ReleasingRunnable releases once its runnable has run, even if the runnable failed. */
fun interface Releaser {
    fun release()
}
