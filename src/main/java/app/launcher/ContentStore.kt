package app.launcher

/** The content store ContentController is handed; no caller reads a member of it yet. */
class ContentStore
