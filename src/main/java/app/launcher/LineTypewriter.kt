/*
 * Shows a looping typewriter animation in a TextView: a fixed string resource comes first, then
 * item names are loaded off the main thread and shuffled. Each line fades in, is typed one
 * character at a time with interpolated delays, holds, then fades out. The loop never ends by
 * itself and stops only when its coroutine is cancelled.
 */
package app.launcher

import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LineTypewriter(
    val dialog: SimpleSheetDialog,
    val textView: TextView,
    val interpolator: LauncherInterpolator,
    val source: FontManager2
) {
    suspend fun run() {
        val list = mutableListOf(dialog.activity.getString(R.string.niagara_launcher))
        val items = withContext(Dispatchers.Default) {
            source.resourceProvider.loadAll().items().toMutableList().apply { shuffle() }
        }
        for (item in items) {
            list.add(item.name)
        }

        var i = 0
        while (true) {
            delay(600)
            ViewAnimations.fadeIn(textView, 300)
            // The list starts with one entry and is never empty, so the modulo never divides by
            // zero.
            val line = list[i % list.size]
            val len = line.length
            // Types the line character by character; the trailing "l" serves as a cursor
            for (j in 0 until len) {
                // For a 4-character line, t runs 0, 0.25, 0.5, 0.75; each value is mapped through
                // the interpolator and scaled to at most about 60 ms.
                val t = j.toFloat() / len
                delay((interpolator.getInterpolation(t) * 60f).toLong())
                textView.text = line.substring(0, j) + "l"
            }
            val tEnd = len.toFloat() / len
            delay((interpolator.getInterpolation(tEnd) * 60f).toLong())
            textView.text = line
            i++
            delay(1200)
            // Waits for the fade-out to finish so the text is not cleared while still visible.
            AnimatorAwait.await(ViewAnimations.fadeOut(textView))
            textView.text = ""
        }
    }
}
