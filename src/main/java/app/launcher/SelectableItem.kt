package app.launcher

/**
 * A list row that can be picked up and moved; ItemAdapter lets a row move onto another only when
 * the target is selectable.
 */
interface SelectableItem {
    val isSelectable: Boolean
}
