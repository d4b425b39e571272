package app.launcher

/**
 * A state a launcher item can be put in (LauncherItem.applyState).
 */
interface ItemState
