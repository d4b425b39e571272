/*
 * Serializes writes to the shortcut table and reports new rows to listeners. write holds a mutex,
 * switches to the IO dispatcher and gives the block a fresh RowWriter. That writer's inserts
 * collect ShortcutItems, which are then passed to each registered listener. announce sends items
 * for given entities to the same listeners without touching the table.
 */
package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The launcher's item store on the Shortcut table: each write runs on the IO dispatcher, one after
 * another, and the shortcut items a write adds are handed to the listeners once the write is done.
 */
class LauncherItemStore(
        private val shortcutDao: ShortcutDao,
        private val itemFactory: ShortcutItemFactory
) : ItemStore {
    /**
     * Held for the whole write, so a second write suspends until the first one's block and
     * listener calls have finished.
     */
    private val writeLock = Mutex()
    /**
     * Copy-on-write: a listener added or removed during a notification leaves the loop already in
     * progress unchanged.
     */
    private val listeners = CopyOnWriteArrayList<(ShortcutItem) -> Unit>()

    override suspend fun <T> write(kind: Int, block: (ItemStore.Writer) -> T): T =
            writeLock.withLock {
                withContext(Dispatchers.IO) {
                    // A new writer per call, so added holds only this write's inserts.
                    val writer = RowWriter()
                    try {
                        block(writer)
                    } finally {
                        // Rows already stored stay stored when the block fails later on.
                        for (item in writer.added) {
                            // Listeners run on the IO dispatcher while the lock is still held,
                            // once per inserted item and in insert order.
                            for (listener in listeners) listener(item)
                        }
                    }
                }
            }

    override fun addListener(listener: (ShortcutItem) -> Unit) {
        // Adding the same listener twice still gives one call per item.
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: (ShortcutItem) -> Unit) {
        listeners.remove(listener)
    }

    override fun announce(entities: List<ShortcutEntity>) {
        for (entity in entities) {
            val item = ShortcutItem(entity, itemFactory.dependencies, itemFactory.iconLoader)
            // Items built here come from the given entities as they are; nothing is inserted
            // first.
            for (listener in listeners) listener(item)
        }
    }

    private inner class RowWriter : ItemStore.Writer {
        val added = ArrayList<ShortcutItem>()

        override fun insert(entity: ShortcutEntity): ShortcutItem {
            // The id the dao returns is stored on the entity before the item is built, so the item
            // and later delete or setVisible calls use it.
            entity.id = shortcutDao.insertShortcut(entity)
            val item = ShortcutItem(entity, itemFactory.dependencies, itemFactory.iconLoader)
            added.add(item)
            return item
        }

        override fun delete(item: ShortcutItem) {
            // Deletes are not reported to listeners.
            shortcutDao.deleteRecords(listOf(item.entity.id.toInt()))
        }

        override fun setVisible(item: ShortcutItem, visible: Boolean) {
            val flags = item.entity.flags
            // Only the FLAG_VISIBLE bit is set or cleared; the entity's other flag bits are
            // written back unchanged.
            shortcutDao.setFlags(item.entity.id,
                    if (visible) flags or ShortcutEntity.FLAG_VISIBLE else flags and ShortcutEntity.FLAG_VISIBLE.inv())
        }
    }
}
