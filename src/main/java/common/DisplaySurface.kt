package common

/** Where the pro screen is opened from. */
enum class DisplaySurface {
    UNKNOWN,
    DETAILS,
    SETTINGS,
    BOTTOM_HSI,
    FEATURE_PREVIEW,
}
