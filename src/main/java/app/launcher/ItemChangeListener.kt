package app.launcher

/** Told when a row of the notification list dialog is moved. */
interface ItemChangeListener {
    fun onItemMoved(from: Int, to: Int)
}
