/*
 * Expands the details list in place. It appends a new divider and the hidden actions, then removes
 * the collapse divider from the backing array and reports the removal to the list callback.
 */
package app.launcher

class ExpandListFunction(_dialog: ItemDetailsDialog) : () -> Unit {
    private val view = _dialog

    override fun invoke() {
        DelayedTransition.begin(view.headerView, null)

        view.adapterHolder.items.apply {
            add(ActionItem(ActionId.EXPANDED_DIVIDER, Clock.counter.getAndIncrement(), 3))
            addAll(view.expandedItems)

            val collapseDivider = view.detailsController.expandedDivider.value

            checkNotMutating()

            val indexOfCollapseDivider = findIndexOf(collapseDivider, data, size, 2)

            // Drops the expand item from the backing array in place
            if (indexOfCollapseDivider != -1) {
                // Example: with size 5 and the divider at index 3, one element shifts from index 4
                // to 3, size becomes 4, data[4] is cleared, and onRemoved(3, 1) is reported.
                System.arraycopy(data, indexOfCollapseDivider + 1, data, indexOfCollapseDivider, size - indexOfCollapseDivider - 1)

                size--
                data[size] = null

                callback.onRemoved(indexOfCollapseDivider, 1)
            }
        }
    }
}
