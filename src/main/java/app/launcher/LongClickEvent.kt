package app.launcher

/** A long click on [item]'s row, started from [source]. */
data class LongClickEvent(val item: AppItem, val source: AppItem)
