package app.launcher

/**
 * The icon shape settings, handed to every launcher item through its payload
 * (ItemInfo.iconShapeManager).
 */
interface PackWatcher
