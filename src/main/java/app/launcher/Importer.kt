package app.launcher

/**
 * Makes the launcher's type-6 items ([FolderItem]) by id; handed to LauncherRepository and to the
 * home page's FAB controller through Koin.
 */
interface Importer {
    /** The item with id [id] (e.g. 4, the quick search the "googlequicksearch" command launches). */
    fun create(id: Int): FolderItem
}
