package app.launcher

/** A view that holds back work until it is laid out; ViewActionRunnable has it run what is pending. */
interface LayoutHost {
    fun runPending()
}
