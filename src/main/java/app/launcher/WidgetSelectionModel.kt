/*
 * Keeps a widget section in a selection list, with pinnedItems holding the checked widgets in
 * their chosen order. attach seeds that list from the data source, and later source changes, user
 * toggles and swaps update it and call loadItems. onResultReady lists pinned widgets first, then
 * unpinned snapshot widgets, then the add action. restoreDefaultOrder writes the pinned list back
 * to the source.
 */
package app.launcher

import dralalio.launcher.R
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.abs

abstract class WidgetSelectionModel(
	feed: Feed,
	private val dataSource: WidgetFeed,
	enableNesting: Boolean = true,
	wide: Boolean = true,
	count: Int = 3,
	persistent: Boolean = false,
	private val showWhenEmpty: Boolean = true,
	listener: AbstractAppSelectionModel.Dependencies,
	private val selector: Toolbar,
	private val removeConfirmer: WidgetLoader,
) : AbstractAppSelectionModel(
	feed = feed,
	enableNesting = enableNesting,
	wide = wide,
	count = count,
	isExclusive = true,
	persistent = persistent,
	listener = listener
) {

	private val pinnedItems = ArrayList<WorkspaceItem>()

	private val headerItem: SectionHeader = run {
		val context = context
		val icon = DrawableLoader.loadDrawable(context, R.drawable.ic_widget_small_24dp)
		val label = context.getString(R.string.widget_section)
		SectionHeader(icon, label)
	}

	private val addItem: SelectionAction = menuBuilder.create(
		label = R.string.widget_add, icon = R.drawable.ic_add_24dp,
		action = AddWidgetAction(this),
		section = headerItem,
		flags = 28, enabled = true
	)

	private val leadingItem: SelectionAction = menuBuilder.create(
		label = R.string.widget_add, icon = R.drawable.ic_widget_24dp,
		action = LeadingWidgetAction(this),
		section = advancedHeader,
		flags = 0, enabled = true
	)

	private val selectionState = ToggleState(false)

	final override fun onListsChanged(
		source: Feed, prev: List<WorkspaceItem>, next: List<WorkspaceItem>,
		added: Collection<WorkspaceItem>, removed: Collection<WorkspaceItem>, internal: Boolean
	) {
		if (source == dataSource) {
			// Changes reported while a refresh is pending, or marked internal, are ignored and
			// trigger no reload.
			if (refreshPending || internal) return
			if (!added.isEmpty()) pinnedItems.addAll(added)
			if (!removed.isEmpty()) pinnedItems.removeAll(removed)
			loadItems()
		} else super.onListsChanged(source, prev, next, added, removed, internal)
	}

	final override fun swapItems(i1: Int, i2: Int, n1: NodeGroup<WorkspaceItem>, n2: NodeGroup<WorkspaceItem>): Boolean {
		if (super.swapItems(i1, i2, n1, n2)) return true
		val pinned = pinnedItems
		val p1 = pinned.indexOf(n1.item)
		val p2 = pinned.indexOf(n2.item)
		val contains = pinned.contains(n1.item) && pinned.contains(n2.item)
		// Both rows and their pinned positions swap together, keeping the two orders in step; if
		// either item is unpinned, nothing changes and false is returned.
		if (contains) {
			Collections.swap(items, i1, i2)
			Collections.swap(pinned, p1, p2)
			// neighbouring items are moved in place, larger jumps refresh the whole list
			if (abs(i1 - i2) <= 1) {
				screenManager.iconPackManager.itemKey.notifyMoved(i1, i2)
			} else screenManager.refresh(items, false)
			return true
		}
		return false
	}

	final override fun onResultReady(sections: SectionList) {
		if (!selector.isBindingAllowed()) return
		val pinned = ArrayList(pinnedItems)
		val feeds = dataSource.snapshot
		if (!showWhenEmpty && feeds.isEmpty()) return
		// With exactly one widget in the snapshot, pinned rows get no edit control.
		val isOnlyItem = feeds.size == 1
		for (it in pinned) addItem(
			sections, it, type = 3, section = headerItem, addEdit = !isOnlyItem, state = selectionState, checkable = true
		)
		// Unpinned widgets follow as non-checkable rows, after every pinned one.
		for (it in (feeds as List<WidgetRequest>)) if (!pinned.contains(it)) addItem(
			sections, it, type = 3, section = headerItem, addEdit = false, state = selectionState, checkable = false
		)
		sections.add(addItem)
	}

	override fun restoreDefaultOrder() {
		super.restoreDefaultOrder()
		val snapshot = dataSource.items
		val pinned = pinnedItems
		// The source takes the pinned order; each widget from the earlier snapshot that is not
		// pinned is then refreshed through the selector.
		dataSource.setItems(pinned, false)
		for (i in (snapshot as List<WidgetRequest>))
			if (!pinned.contains(i)) selector.refreshWidget(i)
	}

	final override fun attach() {
		super.attach()
		val pinned = pinnedItems
		pinned.clear()
		pinned.addAll(dataSource.items)
	}

	override fun onItemSelected(item: WorkspaceItem, selected: Boolean, state: ToggleState) {
		super.onItemSelected(item, selected, state)
		// Only toggles from this model's own ToggleState are handled, and such items must be
		// WidgetRequest, otherwise require throws IllegalArgumentException.
		if (state != selectionState) return
		require(item is WidgetRequest)
		if (selected) {
			pinnedItems.add(item)
			loadItems()
		} else coroutineScope().launch {
			if (removeConfirmer.confirmRemove(item)){
				pinnedItems.remove(item)
				loadItems()
			}
		}
	}

	override fun onActionsBuilt(list: ArrayList<SelectionAction>) {
		// Index 0 puts leadingItem before every other action.
		list.add(0, leadingItem)
	}
}
