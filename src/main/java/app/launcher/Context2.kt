package app.launcher

/**
 * The icon manager handed to every launcher item through its payload (ItemInfo.iconManager).
 */
interface Context2
