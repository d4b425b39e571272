package app.launcher

/** A shortcut as a row shows it (DrawableLabelBinder): its title. */
class ShortcutRecord(@JvmField val title: String)
