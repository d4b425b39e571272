package app.launcher

/**
 * A settings list adapter over its [context] and [data] (DefaultSettingsAdapter); nothing makes
 * one yet, and no caller shows more of it.
 */
open class BaseSettingsAdapter(val context: SettingsContext, val data: SettingsData)

/** What a settings adapter is made in; no caller uses a member of it. */
class SettingsContext

/** What a settings adapter lists; no caller uses a member of it. */
class SettingsData
