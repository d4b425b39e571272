package common

/** The layout direction of the home screen, set in HomeActivity.onCreate before any inset work. */
object LayoutDirectionState {
    @JvmStatic
    var isRtl: Boolean = false
}
