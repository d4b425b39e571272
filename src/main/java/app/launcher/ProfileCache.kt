package app.launcher

/** Per-profile cache built by ProfileFactory on the shared icon cache. */
class ProfileCache(@JvmField val iconCache: IconCache)
