package app.launcher

/**
 * Row types of the home page and the order they show in: the glance (clock and calendar) first,
 * then the widget stack, the media player, tutorial cards, and the app rows.
 */
object HsiOrder {
    const val AT_A_GLANCE = 1
    const val WIDGET_STACK = 2
    const val MEDIA_PLAYER = 3
    const val FAVORITE = 4
    const val SUGGESTION = 5
    const val RECENT = 6
    const val TUTORIAL = 13

    private val order = intArrayOf(AT_A_GLANCE, WIDGET_STACK, MEDIA_PLAYER, TUTORIAL, FAVORITE, SUGGESTION, RECENT)

    /** The place of [type] in the home order; unknown types go last. */
    @JvmStatic
    fun rankOf(type: Int): Int {
        val index = order.indexOf(type)
        return if (index < 0) order.size else index
    }
}
