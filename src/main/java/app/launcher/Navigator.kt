package app.launcher

import android.content.Context

/** Where the batcher's "show" card leads: the context the batched-notifications list opens from. */
interface Navigator {
    val destination: Context
}
