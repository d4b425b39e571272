package app.launcher

import android.content.Context

/** Something that launches itself in a context (ContextLaunchCoroutine runs it from a dialog). */
interface LaunchItem {
    suspend fun applyAsync(context: Context): Any?
}
