package app.launcher

/** Sizes the home grid; [HomeScreenPresenter] holds it. Nothing reads from it yet, so it holds nothing. */
class GridSizer
