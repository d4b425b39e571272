package app.launcher

/**
 * Source of the glance tiles shown in the home list.
 */
interface SessionProvider
