package app.launcher

/** The root screen's locale source; [RootComponent] holds it. Nothing reads from it yet, so it holds nothing. */
class LocaleProvider
