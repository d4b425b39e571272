package app.launcher

/** What the home page needs to open its other pages: [settings] for the settings page. */
class PageDependencies(val settings: PageHost)
