package app.launcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

/** The screen that shows the calendar dialog ([value]), whose return the dialog waits for. */
class UnitSettings(@JvmField val value: LifecycleOwner)

/** Suspends until the screen is resumed (back from the app that a tap in the dialog opened). */
suspend fun LifecycleOwner.awaitLifecycleEvent() {
    lifecycle.withResumed {}
}
