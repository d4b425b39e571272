package app.launcher;

/**
 * Tells whether a stored shortcut row or a launcher item is a folder.
 */
public final class FolderSupport {
    /** The shared instance. */
    public static final FolderSupport wallpaperAdapter = new FolderSupport();

    /** Folders are stored as Shortcut rows of kind 3 (see ShortcutRepository.createFolder). */
    public boolean isFolder(ItemRequest row) {
        return row.itemType == 3;
    }

    /** Folder items carry item id type 6 (see LauncherRepository.registerItem). */
    public boolean isFolder(PreferenceItem item) {
        return item.getItemId().type == 6;
    }
}
