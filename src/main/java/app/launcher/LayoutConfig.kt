package app.launcher

/** The dialog screen's layout settings; [DialogScreen] holds it. Nothing reads from it yet, so it holds nothing. */
class LayoutConfig
