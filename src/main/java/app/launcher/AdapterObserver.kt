/*
 * Listens for items inserted into or removed from the adapter and, 300 ms after each such change,
 * calls flush on the holder from within the holder's scope.
 */
package app.launcher

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdapterObserver(private val updateHolder: UpdateHolder) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateHolder.scope.launch {
            // Each change launches its own coroutine without cancelling earlier ones, so three
            // quick inserts give three flush calls.
            delay(300)
            updateHolder.flush()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updateHolder.scope.launch {
            delay(300)
            updateHolder.flush()
        }
    }
}
