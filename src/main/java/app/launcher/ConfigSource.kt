package app.launcher

/** The configuration source ContentController and SettingsPresenter's factory take; no caller reads a member of it yet. */
class ConfigSource
