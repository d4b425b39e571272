package app.launcher

/** The home panels' layout; [HomeScreenPresenter] holds it. Nothing reads from it yet, so it holds nothing. */
class PanelLayout
