/*
 * Models a list entry of fixed height whose binding sets its view's layout height to that value;
 * two entries match only when the base check passes and their heights are equal.
 */
package app.launcher

import android.view.ViewGroup

open class ItemList(@JvmField val height: Int, kind: Int, id: Long)
    : ModelBase(kind, id), ListItem {

	constructor(height: Int) : this(height, 1, IdGenerator.nextId())

	final override val layoutType: SuggestionBase get() = SuggestionBase.Default
	final override val isFixedHeight = true
	final override val isAttached: Boolean get() = super.isAttached
	final override fun setHighlighted(highlighted: Boolean) {}

	override fun isSameContent(other: ModelBase): Boolean {
		require(other is ItemList)
		return super.isSameContent(other) && height == other.height
	}

	override fun bind(holder: ListItemHolder) = holder.itemView.run {
		val height = this@ItemList.height
		// Skipped when the measured height already matches, since replacing layoutParams requests
		// a new layout.
		if (height != getHeight()) layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { this.height = height }
	}
	override val viewType = 2
	override val spanSize get() = 0
	override fun toString() = "Phsi()"
}
