package app.launcher

/** Content events SixServiceFactory resolves (not passed on); no caller reads a member of it yet. */
class ContentEvents
