package app.launcher

/** The task queue SessionStore is handed; no caller reads a member of it yet. */
class TaskQueue
