package app.launcher

/**
 * A row of the home list as the list lays it out: the section it belongs to, whether its height is
 * fixed, how many grid columns it spans, and whether it is highlighted.
 */
interface ListItem {
    /** The section the row is grouped under. */
    val layoutType: SuggestionBase

    /** True when the row keeps its own height rather than wrapping its content. */
    val isFixedHeight: Boolean

    val isAttached: Boolean

    /** Grid columns the row takes. */
    val spanSize: Int

    fun setHighlighted(highlighted: Boolean)

    /** The row's label, by which rows are ordered; a row without text has none. */
    val label: String get() = ""

    /** The text that the row shows. */
    val text: CharSequence get() = label
}
