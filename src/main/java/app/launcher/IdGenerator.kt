package app.launcher

import java.util.concurrent.atomic.AtomicLong

/** Hands out process-wide unique ids for list rows. */
object IdGenerator {
    private val last = AtomicLong()

    @JvmStatic
    fun nextId(): Long = last.incrementAndGet()

    /** The same as [nextId]. */
    fun newId(): Long = nextId()
}
