package app.launcher

/** The dialog options DialogPresenter is handed; no caller reads a member of it yet. */
class DialogOptions
