package app.launcher

/** The screen store ServiceBindingFactory's product is handed; no caller reads a member of it yet. */
class ScreenStore
