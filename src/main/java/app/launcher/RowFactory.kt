package app.launcher

/** The click handlers the notification list dialog's rows are built with. */
class RowFactory(val onClick: (RowItem) -> Unit, val onLongClick: (RowItem) -> Boolean)
