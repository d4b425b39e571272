/*
 * Base for list items that show text and an icon. Content equality adds a text check to the base
 * check, and binding writes the text and hands the holder the cached drawable plus a loader.
 */
package app.launcher

import android.graphics.drawable.Drawable

abstract class IconTextModel(

	type: Int,

	id: Long,

	val text: CharSequence

) : Item(type, id) {

	constructor(text: CharSequence): this(0, Clock.now(), text)
	
	var drawable: Drawable? = null

	final override fun isContentSame(other: Item): Boolean {
		if (!super.isContentSame(other)) return false
		if (other !is IconTextModel) return false
		val text = other.text
		return this.text == text
	}

	override fun bind(holder: ItemHolder) {
		require(holder is IconTextHolder)
		holder.textView.text = this.text
		holder.showIcon(this.drawable) {
			// The loaded drawable is stored, so later binds pass it to showIcon as the cached
			// value instead of null.
			this@IconTextModel.loadDrawable(holder).also { this@IconTextModel.drawable = it }
		}
	}

	abstract suspend fun loadDrawable(holder: IconTextHolder): Drawable
}
