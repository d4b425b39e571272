package app.launcher

/** The app state ShortcutPresenter is handed; no caller reads a member of it yet. */
class AppState
