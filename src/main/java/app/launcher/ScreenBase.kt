package app.launcher

/** A settings screen's own page in place of its list of rows (LookPreferencesScreen.createScreen). */
abstract class ScreenBase(val context: ScreenContext, val builder: Builder) {
    /** What the page is laid out with. */
    class Builder
}
