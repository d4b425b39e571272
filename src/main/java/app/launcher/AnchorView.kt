package app.launcher

/** The view that EasterEggChecker hands on to its dialog as it is. */
interface AnchorView
