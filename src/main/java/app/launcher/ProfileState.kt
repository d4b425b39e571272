package app.launcher

/** The account profile's state; [SettingsPanel] holds it. Nothing reads from it yet, so it holds nothing. */
class ProfileState
