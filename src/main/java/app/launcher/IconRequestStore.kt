package app.launcher

import java.util.ArrayList

/**
 * The icon requests [IShortcutDao] gives access to, held in memory in the order they were added:
 * the tree has no table for them. Ids start at 1; a range or page is in id order ("DESC" reverses
 * a range).
 */
class IconRequestStore : IShortcutDao {
    private val requests = LinkedHashMap<Long, IconRequest>()
    private var nextId = 1L

    @Synchronized
    override fun deleteByName(name: String) {
        requests.values.removeAll { it.iconName == name }
    }

    @Synchronized
    override fun deleteById(id: Long) {
        requests.remove(id)
    }

    /** Removes the requests at positions [from] (inclusive) to [to] (exclusive). */
    @Synchronized
    override fun delete(from: Int, to: Int) {
        requests.keys.toList().subList(from.coerceAtLeast(0), to.coerceAtMost(requests.size)).forEach { requests.remove(it) }
    }

    @Synchronized
    override fun getById(id: Long): IconRequest? = requests[id]

    @Synchronized
    override fun getPage(limit: Int, offset: Int): ArrayList<IconRequest> =
        ArrayList(requests.values.drop(offset).take(limit))

    @Synchronized
    override fun queryByKey(key: String): ArrayList<IconRequest> = ArrayList(requests.values.filter { it.key == key })

    @Synchronized
    override fun queryByName(name: String): ArrayList<IconRequest> =
        ArrayList(requests.values.filter { it.iconName == name })

    @Synchronized
    override fun queryRange(min: Long, max: Long, order: String): ArrayList<IconRequest> {
        val ids = requests.keys.filter { it in min..max }
        return ArrayList((if (order.equals("DESC", true)) ids.reversed() else ids).map { requests.getValue(it) })
    }

    @Synchronized
    override fun insert(request: IconRequest): Long {
        val id = nextId++
        requests[id] = request
        return id
    }

    @Synchronized
    override fun insertAll(iris: Collection<*>): ArrayList<Long> =
        ArrayList(iris.filterIsInstance<IconRequest>().map { insert(it) })

    /** Renames the request [id] to [s]; [n] is not stored (requests have no such field). */
    @Synchronized
    override fun update(id: Int, n: Int, s: String) {
        requests[id.toLong()]?.let { requests[id.toLong()] = IconRequest(it.key, s) }
    }
}

