package app.launcher

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import java.util.Locale

/**
 * Drives the alphabet scrollbar of the home list. It gives [scrollbarView] the first letters of
 * the labels of the listed items, in list order, and keeps them current as the adapter changes.
 * While the strip is dragged it scrolls the list to the first item of the letter under the finger
 * and shows that letter in [handle].
 */
class ScrollbarController(
    val scrollbarView: ScrollbarView,
    val handle: ScrollbarHandle,
    val layoutController: HomeLayoutController,
    val onDragStart: () -> Unit,
    val onDragMove: (Int) -> Unit,
    val onDragEnd: () -> Unit,
    val onTrackChanged: (String) -> Unit,
    val onTrackReset: () -> Unit,
) : ScrollbarView.Scrollbar {

    /** Adapter position of the first item of each letter in [ScrollbarView.letters]. */
    var letterPositions: IntArray = IntArray(0)

    val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateLetters()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateLetters()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = updateLetters()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateLetters()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateLetters()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = updateLetters()
    }

    init {
        layoutController.homeScreen.adapter.registerAdapterDataObserver(adapterObserver)
        updateLetters()
    }

    /**
     * Rebuilds the letters from the adapter's items: each letter appears once, at the first item
     * whose label starts with it. Rows without a label (such as widgets' headers) add nothing.
     */
    fun updateLetters() {
        val items = layoutController.homeScreen.adapter.items
        val letters = ArrayList<String>()
        val positions = ArrayList<Int>()
        items.forEachIndexed { position, item ->
            val label = (item as? IconInfoProvider)?.getItemInfo()?.label ?: return@forEachIndexed
            val letter = firstLetter(label) ?: return@forEachIndexed
            if (letter !in letters) {
                letters.add(letter)
                positions.add(position)
            }
        }
        letterPositions = positions.toIntArray()
        scrollbarView.letters = letters
        if (scrollbarView.selectedIndex >= letters.size) {
            scrollbarView.selectedIndex = -1
            onTrackReset()
        }
    }

    override fun onScrollbarTouch(view: ScrollbarView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                layoutController.recyclerView.stopScroll()
                fadeLetters(1f)
                onDragStart()
                moveTo(view, event.y)
            }
            MotionEvent.ACTION_MOVE -> moveTo(view, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.hide()
                view.selectedIndex = -1
                fadeLetters(view.initialHandleAlpha)
                onTrackReset()
                onDragEnd()
            }
        }
        return true
    }

    /** Highlights the letter at [y] and scrolls the list to its first item. */
    fun moveTo(view: ScrollbarView, y: Float) {
        val index = view.letterIndexAt(y)
        if (index < 0 || index >= letterPositions.size) return
        val letter = view.letters[index]
        handle.show(letter, handleCenterY(view, index))
        if (index == view.selectedIndex) return
        view.selectedIndex = index
        val position = letterPositions[index]
        val recyclerView = layoutController.recyclerView
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView.scrollToPosition(position)
        }
        onTrackChanged(letter)
        onDragMove(position)
    }

    /** Centre of the letter row [index], in the coordinates of the handle's parent. */
    fun handleCenterY(view: ScrollbarView, index: Int): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewTop = location[1]
        val parent = handle.parent as? View ?: return view.top + view.letterCenterY(index)
        parent.getLocationInWindow(location)
        return viewTop - location[1] + view.letterCenterY(index)
    }

    fun fadeLetters(to: Float) {
        val animation = scrollbarView.handleAnimation
        animation.from = scrollbarView.handleAlpha
        animation.to = to
        animation.running = true
        animation.restart()
    }

    companion object {
        /**
         * The scrollbar letter for [label]: its first letter in upper case, or "#" when the label
         * starts with anything other than a letter; null for a blank label.
         */
        fun firstLetter(label: CharSequence): String? {
            val text = label.trim()
            if (text.isEmpty()) return null
            val codePoint = Character.codePointAt(text, 0)
            if (!Character.isLetter(codePoint)) return "#"
            return String(Character.toChars(codePoint)).uppercase(Locale.getDefault())
        }
    }
}
