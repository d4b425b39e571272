package app.launcher

import java.io.Closeable
import java.io.IOException

/** Stream helpers of ProcessNameReader. */
object IoHelper {
    /** Closes [closeable] if there is one; a failure to close is ignored. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
