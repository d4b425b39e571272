package app.launcher

/**
 * Marks an [ItemLoader] whose loading is bound to its screen being shown: it loads when attached,
 * defers a refresh while another screen is current (reloading on [ItemLoader.onVisible]), and keeps
 * an in-flight load when the pending-refresh flag is cleared.
 */
interface ScreenBoundLoader
