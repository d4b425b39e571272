package app.launcher

/** What a settings screen's own page is made in (LookPreferencesScreen.createScreen); nothing calls that yet. */
class ScreenContext
