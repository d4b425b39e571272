package app.launcher

/**
 * The selected icon pack, handed to every launcher item through its payload
 * (ItemInfo.iconPackManager).
 */
interface PackSelection {
    /** Loads the selected icon pack; null when none is selected or it cannot be loaded. */
    suspend fun loadSelectedPack(): IconPackProvider?

    /** The selected pack's name, used as the title of dialogs about it. */
    fun title(): CharSequence
}
