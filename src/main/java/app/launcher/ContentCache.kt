package app.launcher

/** The content cache SixServiceFactory resolves (not passed on); no caller reads a member of it yet. */
class ContentCache
