package app.launcher

import android.os.Handler

/** A view host with the [handler] that its posted tasks run on (RemoveCallbackOnError takes one off it). */
open class HostView(@JvmField val handler: Handler)

/** A task posted to a [HostView]'s handler. */
fun interface HandlerTask : Runnable
