package app.launcher

/** The clock source MainScreen is handed; no caller reads a member of it yet. */
class ClockSource
