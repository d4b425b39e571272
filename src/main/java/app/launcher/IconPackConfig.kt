package app.launcher

/** An icon pack as the pack settings name it: its package. */
class IconPackConfig(val packageName: String)
