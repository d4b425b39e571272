package app.launcher

/** A change of the pro licence, as [LicenseManager] tells its listeners: whether pro is active now. */
class SettingsEvent(val isProActive: Boolean)
