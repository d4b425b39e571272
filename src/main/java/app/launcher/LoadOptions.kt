package app.launcher

/** How rows are loaded: [mode] 2 for the dialog's own item, 3 for another item, at most [max] rows (-1: no cap). */
data class LoadOptions(val mode: Int, val max: Int = -1)
