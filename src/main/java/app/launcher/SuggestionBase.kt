package app.launcher

/**
 * The section a launcher item or list row belongs to (an item's itemType, a row's section); rows
 * of one section are grouped under one header. Subclasses give the view type of their header.
 */
abstract class SuggestionBase(val viewType: Int) {
    open fun getTitle(): CharSequence? = null

    open fun getTimestamp(): Long = 0L

    open fun isDataSaverEnabled(): Boolean = false

    /** The section of rows that belong to no particular group. */
    object Default : SuggestionBase(0)
}
