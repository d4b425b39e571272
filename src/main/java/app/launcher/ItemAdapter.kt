package app.launcher

import androidx.lifecycle.Lifecycle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemAdapter(private val listener: IconPackManager, private val controller: HomeScreen, private val iconBinder: DragDispatcher, private val decorator: ItemDecorator, private val iconLoader: DragSession, private val viewHolderFactory: ViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemController, ItemListener
{
    private var items: List<ModelBase> = emptyList()

    override fun onDragEnd(holder: ListItemHolder) {
        val adapterPosition = holder.xeAdHEdsxlahdmwC()
        if(adapterPosition != RecyclerView.NO_POSITION) {
            qI1turtAeYcVi(adapterPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun canMove(from: Int, to: Int): Boolean {
        return if(from != to) {
            // The target is read through the controller's adapter, not this instance's list. A
            // move is allowed only when from and to differ, the target is selectable, and the
            // current screen permits it.
            val targetItem = controller.adapter.items[to]
            targetItem is SelectableItem && targetItem.isSelectable && controller.getCurrentScreen().canMoveItem(from, to)
        } else {
            false
        }

    }

    override fun XZ4GBGD6aBHTu9SP36tmnzrpovKyP(holder: RecyclerView.ViewHolder) {
        val ad = holder as ListItemHolder
        ad.itemView.clearAnimation()
    }

    /**
     * Calls [DiffUtil.calculateDiff] on a background thread.
     */
    suspend fun computeDiff(newItems: List<ModelBase>): DiffUtil.DiffResult {
        // The current list is copied so the diff sees a fixed snapshot even if items is replaced
        // while the background work runs.
        val cb = ItemDiffCallback(ArrayList(items), newItems)
        return withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(cb)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun removeItem(holder: ListItemHolder, event: Int): Boolean {
        val res = holder.xeAdHEdsxlahdmwC()
        if(res == RecyclerView.NO_POSITION) {
            return false
        }
        // If the item accepts the drop, the list is left unchanged and true is returned.
        val acceptDrop = items[res].canAcceptDrop(event)
        if(!acceptDrop) {
            if(holder.isRemovable()) {
                val lst = items
                val itm = lst[res]
                // copy of the list without the first occurrence of the item
                val newLst = ArrayList<ModelBase>(lst.size)
                var removed = false
                for(item in lst) {
                    // Only the first element equal to the target is skipped, so any duplicates
                    // later in the list are kept.
                    if(!removed && item == itm) {
                        removed = true
                    } else {
                        newLst.add(item)
                    }
                }
                items = newLst

                pVrIv0ld58W66lDrOK25ioSukX1.UYYN6NIEHSWPkLF7P6jIyNANYxOgd(res, 1)

                // the old and new lists are handed to a task run later on the main thread
                Handler(Looper.getMainLooper()).post(ItemRemovalTask(this, newLst, lst, res))
            } else {
                qI1turtAeYcVi(res)
            }
        }
        return acceptDrop
    }

    override fun getItem(holder: RecyclerView.ViewHolder): ModelBase? {
        val hi = holder.xeAdHEdsxlahdmwC()
        // The position is also checked against the size, because the holder may report a position
        // from before the list shrank.
        return if(hi != RecyclerView.NO_POSITION && hi < items.size) {
            items[hi]
        } else {
            null
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val ld = holder as ListItemHolder
        // An empty payload list means a full bind. Otherwise only the parts named by the payload
        // codes are refreshed, and unknown codes are ignored.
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
                            item.dragHandler.onBindHolder(ld as ContentHolder)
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
        val viewHolder = holder as? IconHolder ?: return
        // Bit 4 of itemFlags must be set for the icon to be bound. Items without it do nothing,
        // and only a missing item is reported.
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

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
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
        JW4AkJeseTAUi4hJ()
    }

    fun setItems(new: List<ModelBase>, diffResult: DiffUtil.DiffResult) {

        // The list is swapped before any notification is sent. Callbacks that rebind during
        // dispatch therefore read the new items.
        this.items = new

        val cb = AdapterListUpdateCallback(this)
        // Updates are batched so neighbouring single-item calls are merged before reaching the
        // adapter. dispatchLastEvent flushes the last pending batch.
        val updateCallback = if(cb is BatchingUpdateCallback) cb else BatchingUpdateCallback(cb)
        val postponedUpdates = ArrayDeque<DiffUtil.PostponedUpdate>()
        var posOld = diffResult.mOldListSize
        var posNew = diffResult.mNewListSize
        // delCount tracks the current adapter size while updates are replayed. It starts at the
        // old size, drops on each removal and grows on each insertion. Move targets are counted
        // back from this end. For example, with delCount 5 and a postponed update at currentPos 1,
        // the position is 5 - 1 - 1 = 3.
        var delCount = posOld
        val diagonals = diffResult.mDiagonals
        // Diagonals are walked from last to first, so each removal or insertion happens at or
        // after every position still to be visited. Earlier indices stay valid without shifting.
        for(diagonalIndex in diagonals.size-1 downTo 0) {
            val snake = diagonals[diagonalIndex]
            val snakeEndX = snake.x + snake.size
            val snakeEndY = snake.y + snake.size
            while (posOld > snakeEndX) {
                posOld--
                val status = diffResult.mOldItemStatuses[posOld]
                // 0xc: the item was moved, 4: it was also changed
                if ((status and 0xc) != 0) {
                    // The bits above the low four of a status hold the index that pairs this move
                    // with its partner in the other list.
                    val updateIndex = status shr 4
                    val update = DiffUtil.DiffResult.getPostponedUpdate(postponedUpdates, updateIndex, false)
                    if (update != null) {
                        // The partner was met first in the new list. That entry stored its offset
                        // from the end, so the new position is rebuilt from the current size.
                        val updatedNewPosition = delCount - update.currentPos - 1
                        updateCallback.onMoved(posOld, updatedNewPosition)
                        if ((status and 4) != 0) {
                            updateCallback.onChanged(updatedNewPosition, 1, null)
                        }
                    } else {
                        // The partner has not been seen yet. This records the old position as an
                        // offset from the end, so a later insertion or removal does not make it
                        // stale.
                        postponedUpdates.add(
                            DiffUtil.PostponedUpdate(
                                posOld,
                                delCount - posOld - 1,
                                true
                            )
                        )
                    }
                } else {
                    updateCallback.onRemoved(posOld, 1)
                    delCount--
                }


            }
            while (posNew > snakeEndY) {
                posNew--
                //either this is an addition or a removal where this is already counted
                val status = diffResult.mNewItemStatuses[posNew]
                if ((status and 0xc) != 0) {
                    val updateIndex = status shr 4
                    val update = DiffUtil.DiffResult.getPostponedUpdate(
                        postponedUpdates,
                        updateIndex,
                        true
                    )
                    if (update != null) {
                        // The matching removal was already postponed while walking the old list.
                        // Its end offset becomes a current old position here, and the item moves
                        // to posOld.
                        val updatedOldPosition = delCount - update.currentPos - 1
                        updateCallback.onMoved(
                            updatedOldPosition,
                            posOld
                        )
                        if ((status and 4) != 0) {
                            updateCallback.onChanged(posOld, 1, null)
                        }
                    } else {
                        postponedUpdates.add(
                            DiffUtil.PostponedUpdate(
                                posNew,
                                delCount - posOld,
                                false
                            )
                        )
                    }
                } else {
                    // Inserts go at posOld, not posNew. The adapter still holds old-list positions
                    // at this point, and posOld marks where this run began.
                    updateCallback.onInserted(posOld, 1)
                    delCount++
                }


            }
            // After a diagonal's gaps are handled, both cursors jump to its start so the next
            // (earlier) diagonal ends its gaps here.
            posOld = snake.x
            var readI = posOld
            for(i in 0 until snake.size) {
                val status = diffResult.mOldItemStatuses[readI]
                // status 2: item stayed in place but its content changed
                if((status and 0xf) == 2) {
                    updateCallback.onChanged(readI, 1, null)
                }
                readI++
            }
            posNew = snake.y
        }
        updateCallback.dispatchLastEvent()

    }

    companion object {
        /**
         * The payload codes must stay distinct. onBindViewHolder compares them by equality to pick
         * the partial refresh.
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
            // Identity is based on itemId alone. getItemId returns the same value, so stable IDs
            // and diff matching stay consistent.
            return itemOld.itemId == itemNew.itemId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition]
            val newItem = new[newItemPosition]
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
