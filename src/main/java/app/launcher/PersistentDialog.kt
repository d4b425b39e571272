package app.launcher

import androidx.core.widget.ContentLoadingProgressBar
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A dialog that a back press does not close: the dialog manager refuses to replace it when asked
 * to advance with replace = true.
 */
abstract class PersistentDialog : DialogModel() {
    /** The progress the dialog shows while its work runs (BackupController hides it once its load is done). */
    lateinit var progress: ContentLoadingProgressBar

    /** Whether the dialog's work is done (BackupController sets it once its load is done). */
    val finished = MutableStateFlow(false)
}
