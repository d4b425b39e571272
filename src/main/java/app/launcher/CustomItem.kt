package app.launcher

/** A launcher item the user made (not an installed app or shortcut) that can hold a folder of items. */
interface CustomItem
