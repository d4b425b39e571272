package app.launcher

/** Where the pro purchase screen was opened from; reported with the open event. */
enum class PurchaseSource {
    UNKNOWN,
    DETAILS,
    SETTINGS,
    BOTTOM_HSI,
    FEATURE_PREVIEW
}
