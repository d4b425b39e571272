package app.launcher

/** Loads list items (GuardedSuspendCall): [getState] is the item stored under an id. */
interface SuspendSource {
    fun getState(id: Long): ListItem?

    suspend fun load(key: ListItem)
}
