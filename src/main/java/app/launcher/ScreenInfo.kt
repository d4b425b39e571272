package app.launcher

/** Screen data that EasterEggChecker hands on to its dialog as it is. */
interface ScreenInfo
