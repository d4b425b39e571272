package app.launcher

import dralalio.launcher.savesystem.Database

/**
 * The stored rows LauncherRepository loads its lists from, read once from [database]: the App
 * rows of its slots ([folders], by id, with [version] the highest slot id so an array of
 * version + 1 entries holds every slot), the Shortcut rows of its apps ([items]) and the Widget
 * rows of its widgets ([widgets]). Blocking: built off the main thread.
 */
class RepositorySnapshot(database: Database) {
    val version: Int

    val folders: List<DownloadRecord>

    val items: List<ItemRequest>

    val widgets: List<ItemEntry>

    init {
        val slots = database.shortcutQuery()
        version = slots.maxId()
        folders = slots.queryAll()
        items = database.shortcutDao().queryAll()
        widgets = database.workspaceDao().getAllWidgets()
    }
}
