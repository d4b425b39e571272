package app.launcher

/** The content observer ContentController is handed; no caller reads a member of it yet. */
class ContentObserver
