package app.launcher

/** Holder types resolved through Koin. */
class Holders {
    /** A holder payload SixServiceFactory resolves (not passed on); no caller reads a member of it yet. */
    class HolderPayload
}
