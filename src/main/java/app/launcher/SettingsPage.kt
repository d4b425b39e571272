package app.launcher

/**
 * The settings page the home page pushes through its PageNavigator (HomeFragment.openSettings),
 * built from [host].
 */
class SettingsPage(val host: PageHost) {
    /** The root settings screen's form: its listener and its layout values (no caller reads them). */
    constructor(host: PageHost, listener: PageListener?, scroll: Int, header: Boolean, columns: Int) : this(host)

    /** Told of the page's pro offer; the root settings screen passes one. */
    interface PageListener
}
