package app.launcher

/** Keys of the version counters the repository reports to its event bus. */
enum class VersionKey {
    CHANNEL_VERSION,
}
