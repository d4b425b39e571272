/*
 * Backs a RecyclerView with a list of ModelBase items: each item supplies its own stable id and
 * view type, and binds itself into its holder. List replacement has two steps. computeDiff works
 * out the changes off the main thread, then setItems applies them. Removal after a drag instead
 * edits the list directly and hands both the old and new lists to a task posted to the main
 * looper. Drag, click and icon callbacks go through the holder's current adapter position and skip
 * or report holders that have lost their position.
 */
package app.launcher

import androidx.lifecycle.Lifecycle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemAdapter(private val listener: IconPackManager, val controller: HomeScreen, private val iconBinder: DragDispatcher, val decorator: ItemDecorator, val iconLoader: ClickEvent, private val viewHolderFactory: ViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemController, ItemListener
{
    var items: List<ModelBase> = emptyList()

    override fun onDragEnd(holder: ListItemHolder) {
        // The position is NO_POSITION once the holder is no longer bound to a list entry, so the
        // refresh is skipped.
        val adapterPosition = holder.bindingAdapterPosition
        if(adapterPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(adapterPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun canMove(from: Int, to: Int): Boolean {
        return if(from != to) {
            // The target is read from the controller's adapter, and the move is allowed only if
            // that item is selectable and the current screen agrees.
            val targetItem = controller.adapter.items[to]
            targetItem is SelectableItem && targetItem.isSelectable && controller.getCurrentScreen().onPageChangeRequested(from, to)
        } else {
            false
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val ad = holder as ListItemHolder
        // Stops any view animation still running, so a reattached or recycled holder does not keep
        // playing it.
        ad.itemView.clearAnimation()
    }

    /**
     * Calls [DiffUtil.calculateDiff] on a background thread.
     */
    suspend fun computeDiff(newItems: List<ModelBase>): DiffUtil.DiffResult {
        // The current list is copied so the background diff works on a fixed snapshot. The result
        // is only valid for that snapshot and newItems, so setItems should receive these same
        // newItems with no other change to items in between.
        val cb = ItemDiffCallback(ArrayList(items), newItems)
        return withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(cb)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun removeItem(holder: ListItemHolder, event: Int): Boolean {
        val res = holder.bindingAdapterPosition
        if(res == RecyclerView.NO_POSITION) {
            return false
        }
        // When the item accepts the drop, the list is left unchanged and true is returned.
        val acceptDrop = items[res].canAcceptDrop(event)
        if(!acceptDrop) {
            if(holder.isRemovable()) {
                val lst = items
                val itm = lst[res]
                // copy of the list without the first occurrence of the item
                val newLst = ArrayList<ModelBase>(lst.size)
                var removed = false
                for(item in lst) {
                    // Only the first element equal to the dragged item is skipped. For example,
                    // [A, B, C] with res = 1 gives [A, C].
                    if(!removed && item == itm) {
                        removed = true
                    } else {
                        newLst.add(item)
                    }
                }
                items = newLst

                // Announces exactly one removal at res, which matches the one element left out of
                // newLst.
                notifyItemRangeRemoved(res, 1)

                // the old and new lists are handed to a task run later on the main thread
                Handler(Looper.getMainLooper()).post(ItemRemovalTask(this, newLst, lst, res))
            } else {
                // A holder that cannot be removed is rebound to restore its view after the drag.
                notifyItemChanged(res)
            }
        }
        return acceptDrop
    }

    override fun getItem(holder: RecyclerView.ViewHolder): ModelBase? {
        val hi = holder.bindingAdapterPosition
        // The size check also guards against a stale position after items was replaced.
        return if(hi != RecyclerView.NO_POSITION && hi < items.size) {
            items[hi]
        } else {
            null
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val ld = holder as ListItemHolder
        // An empty payload list means a full rebind. Otherwise each payload triggers a partial
        // update, but only when the item has the matching type. Payloads that match none of the
        // three constants are ignored.
        if(payloads.isEmpty()) {
            val item = items[position]
            item.bind(holder)
        } else {
            val item = items[position]

            for(wb in payloads) {
                if(wb != null) {
                    if (wb == UPDATE_PACK) {
                        if (item is SessionListener) {
                            item.setCallback(ld as Callback)
                        }
                    } else if(wb == UPDATE_NODE) {
                        if (item is ListItemNode) {
                            item.dragHandler.bindSubtitle(ld as ContentHolder)
                        }
                    } else if(wb == UPDATE_ACTIONS) {
                        if (item is MediaSessionControls) {
                            item.bind(ld)
                        }
                    }
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun isSelectable(item: ModelBase): Boolean {
        return if(item is SelectableItem) {
            item.isSelectable
        } else {
            false
        }
    }

    override fun handleIconClick(holder: ListItemHolder) {
        val item = getItem(holder)
        // Non-icon holders are ignored before any flag or error check.
        val viewHolder = holder as? IconHolder ?: return
        // Only items with the bit of value 4 set in itemFlags bind their icon. listener.onAttach
        // runs only when bindIcon returns true.
        if(item != null && (item.itemFlags() and 4) == 4) {
            if(item is IconInfoProvider) {
                val info = item.getItemInfo()
                val imageView = viewHolder.iconImageView
                val result = iconBinder.bindIcon(info, iconLoader, item, imageView)
                if(result) {
                    listener.onAttach()
                }
            }

        } else {
            if(item == null) {
                // A missing item is reported but not thrown. A flagless item is silently ignored.
                ErrorReporter.report(RuntimeException("hsi == null || viewHolder.iconImageView == null"))
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ld = holder as ListItemHolder
        val item = items[position]
        item.bind(ld)
    }

    override fun onItemClick(holder: ListItemHolder, view: View) {
        view.setOnLongClickListener(ItemLongClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListItemHolder.create(this, parent, viewType, viewHolderFactory)
    }

    override fun onItemLongClick(holder: ListItemHolder, view: View) {
        view.setOnClickListener(ItemClickListener(this, holder))
    }

    override fun onAttach() {
    }

    override fun dispatchUpdates() {
        iconBinder.dispatch()
    }

    init {
        // Stable ids come from getItemId, so itemId has to be unique and must not change for the
        // same item.
        setHasStableIds(true)
    }

    fun setItems(new: List<ModelBase>, diffResult: DiffUtil.DiffResult) {

        // items must be assigned before the updates are dispatched, because the resulting notify
        // calls make RecyclerView read the new list.
        this.items = new

        val cb = AdapterListUpdateCallback(this)
        // Batching merges consecutive inserts, removes or changes into fewer notify calls.
        val updateCallback = BatchingListUpdateCallback(cb)
        diffResult.dispatchUpdatesTo(updateCallback)
        // Flushes the last merged operation still held by the batching callback. Without it, the
        // final change would never reach the adapter.
        updateCallback.dispatchLastEvent()

    }

    companion object {
        /**
         * These are the payload values that the partial onBindViewHolder recognises.
         */
        const val UPDATE_PACK = 1
        const val UPDATE_NODE = 3
        const val UPDATE_ACTIONS = 2
    }

    class ItemDiffCallback(
        private val old: List<ModelBase>,
        private val new: List<ModelBase>
    ): DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val itemOld = old[oldItemPosition]
            val itemNew = new[newItemPosition]
            // Identity is decided by itemId alone, which matches the stable ids used by the
            // adapter.
            return itemOld.itemId == itemNew.itemId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition]
            val newItem = new[newItemPosition]
            // If the contents differ, the item is reported as changed rather than removed and
            // reinserted.
            return oldItem.isSameContent(newItem)
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        override fun getOldListSize(): Int {
            return old.size
        }
    }
}
