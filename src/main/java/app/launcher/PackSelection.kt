package app.launcher

/**
 * The selected icon pack, handed to every launcher item through its payload
 * (ItemInfo.iconPackManager).
 */
interface PackSelection
