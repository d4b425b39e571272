package app.launcher

/** The profile selection MainScreen is handed; no caller reads a member of it yet. */
class ProfileSelection
