package app.launcher

/** An item pinned to the notification list dialog, shown without an item row. */
interface PinnedItem
