package app.launcher

/** What an icon refresh of [IconApplier] covers. */
object IconRefresh {
    enum class Target {
        /** Every item's icon. */
        ALL_ICONS,

        /** Every item's label. */
        ALL_LABELS,

        /** Every property (icon, label and the rest) of the app items. */
        APP_ALL_PROPERTIES
    }
}
