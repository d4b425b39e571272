package app.launcher

/** A handle on the [Notifier] (HandleProvider's only dependency). */
class Handle(@JvmField val notifier: Notifier)
