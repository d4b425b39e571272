package app.launcher

import android.content.Context
import android.content.pm.ShortcutInfo
import android.os.UserManager

/**
 * Copies the system's deep shortcuts of [packages] (of every profile when the set is empty) into
 * the Shortcut rows. Runs when constructed, on the constructing thread. [replaceStored]: the rows of
 * each package are replaced; otherwise only missing shortcuts are added and stored ones pinned
 * since are marked pinned. [pinnedOnly]: only pinned shortcuts are copied. Rows keep their id and
 * shown state across syncs. The rows of newly pinned shortcuts are handed to the item store's
 * listeners.
 */
class ShortcutSyncTask(
        val replaceStored: Boolean,
        val pinnedOnly: Boolean,
        val packages: Set<PackageUser>,
        val context: Context,
        val shortcutHost: AppInfoLookup,
        val shortcutDao: ShortcutDao,
        val itemStore: ItemStore,
        val userProfiles: UserProfiles,
        val iconCache: IconCache) {

    init {
        run()
    }

    private fun run() {
        if (!BuildFlags.atLeastApi24 || !shortcutHost.canAccess()) return
        val found: List<ShortcutInfo> = try {
            val items = if (packages.isEmpty()) {
                if (pinnedOnly) shortcutHost.getPinned() else shortcutHost.getAllShortcuts()
            } else {
                val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
                val out = ArrayList<Any?>()
                for (packageUser in packages) {
                    val user = userManager.getUserForSerialNumber(packageUser.user) ?: continue
                    out.addAll(shortcutHost.getShortcutsForPackage(packageUser.packageName, user))
                }
                out
            }
            items.filterIsInstance<NougatShortcutItem>().map { it.info }
                    .filter { !pinnedOnly || it.isPinned }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return
        }
        val byPackage = LinkedHashMap<PackageUser, MutableList<ShortcutInfo>>()
        for (packageUser in packages) byPackage[packageUser] = ArrayList()
        for (info in found) {
            val key = PackageUser(info.`package`, userProfiles.getSerialNumber(info.userHandle))
            byPackage.getOrPut(key) { ArrayList() }.add(info)
        }
        val normalizer = LabelFormatter()
        for ((packageUser, infos) in byPackage) {
            try {
                val stored = shortcutDao.getDeepShortcuts(packageUser.packageName, packageUser.user)
                        .associateBy { it.shortcutId }
                val entities = infos.map { info ->
                    val label = info.shortLabel?.toString() ?: ""
                    val entity = ShortcutEntity(0, info.`package`, info.activity?.className ?: "", info.id, "",
                            info.categories?.joinToString(",") ?: "", "", label, normalizer.format(label, true),
                            if (info.isPinned) ShortcutEntity.FLAG_PINNED else 0, null, info.lastChangedTimestamp,
                            0, 0, 0, null, info.longLabel?.toString(), info.rank)
                    entity.user = packageUser.user
                    val old = stored[info.id]
                    if (old != null) {
                        entity.id = old.id
                        entity.label = old.label
                        entity.normalizedLabel = normalizer.format(entity.displayLabel, true)
                        entity.flags = entity.flags or (old.flags and ShortcutEntity.FLAG_VISIBLE)
                        entity.usage = old.usage
                    }
                    entity
                }
                if (replaceStored) {
                    shortcutDao.replaceDeepShortcuts(packageUser.packageName, packageUser.user, entities)
                } else {
                    shortcutDao.insertAll(entities.filter { stored[it.shortcutId] == null })
                }
                // A shortcut pinned since the last sync (such as an accepted pin request) is a new item of the store.
                val pinned = entities.filter { (it.flags and ShortcutEntity.FLAG_PINNED) != 0 &&
                        ((stored[it.shortcutId]?.flags ?: 0) and ShortcutEntity.FLAG_PINNED) == 0 }
                if (!replaceStored) pinned.mapNotNull { stored[it.shortcutId] }
                        .forEach { shortcutDao.setFlags(it.id, it.flags or ShortcutEntity.FLAG_PINNED) }
                itemStore.announce(pinned.mapNotNull { shortcutDao.find(it.packageName, it.shortcutId, packageUser.user) })
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }
}
