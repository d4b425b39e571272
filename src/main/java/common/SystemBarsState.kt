package common

/** Whether the status bar may currently be hidden. */
data class SystemBarsState(val canHideStatusBar: Boolean)
