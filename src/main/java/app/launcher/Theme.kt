package app.launcher

/** The theme MainScreen is handed; no caller reads a member of it yet. */
class Theme
