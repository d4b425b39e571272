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

    /** The row's id (a ModelBase row's itemId). */
    val id: Long get() = (this as? ModelBase)?.itemId ?: 0L

    /** The key rows are verified in (EntryVerifier): the label. */
    val sortKey: String get() = label

    /** Whether the row holds no other rows; plain rows hold none. */
    fun isLeaf(): Boolean = false

    /** Whether the row is hidden from the list; plain rows are shown. */
    fun isHidden(): Boolean = false

    /** Whether the row waits for an update; plain rows do not. */
    fun hasPending(): Boolean = false

    /** The text that the row shows. */
    val text: CharSequence get() = label
}

/** The row's display bits (a ModelBase row's flags). */
val ListItem.flags: Int get() = (this as? ModelBase)?.flags ?: 0
