package app.launcher

/**
 * The icon of a launcher item (LauncherItem.getIcon).
 */
interface LauncherIcon
