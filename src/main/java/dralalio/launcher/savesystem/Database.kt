/*
 * Declares the launcher's schema as thirteen entity classes and exposes its queries through
 * abstract DAO getters whose bodies Room generates; callers take a DAO from the built instance and
 * query through it.
 */
package dralalio.launcher.savesystem

import androidx.room.RoomDatabase
import app.launcher.DownloadRecord
import app.launcher.ItemEntry
import app.launcher.ShortcutDao
import app.launcher.ShortcutEntity
import app.launcher.ShortcutQuery
import app.launcher.WidgetQueries

/**
 * The launcher's own Room database, file "DataBase", built by DatabaseOpener with migrations up to
 * version 54. Room supplies the implementation (Database_Impl) and the DAO implementations.
 */
@androidx.room.Database(
    entities = [
        ShortcutEntity::class, DownloadRecord::class, ItemEntry::class, EventRecord::class,
        NotificationHistoryRecord::class, ItemData::class, app.launcher.UsageItem::class, SlotEntry::class,
        UsageReport::class, SettingsRecord::class, Statistic::class, SearchHistoryEntry::class, FeedEntry::class,
    ],
    version = 54,
    exportSchema = false,
)
/**
 * Changing an entity's columns without raising version and adding a matching migration makes Room
 * refuse to open an existing file.
 */
abstract class Database : RoomDatabase() {
    /**
     * This and the next three DAOs each offer only deleteOlderThan, a cutoff delete on their
     * table's time_stamp column.
     */
    abstract fun usageReports(): UsageReportDao

    abstract fun settings(): SettingsDao

    abstract fun statistics(): StatisticsDao

    abstract fun searchHistory(): SearchHistoryDao

    abstract fun eventDao(): EventDao

    abstract fun notificationHistoryDao(): NotificationHistoryDao

    abstract fun appDao(): AppDao

    abstract fun shortcutDao(): ShortcutDao

    abstract fun shortcutQuery(): ShortcutQuery

    abstract fun workspaceDao(): WidgetQueries

    abstract fun shortcutSlots(): SlotEntryDao

    /**
     * Typed as ItemRecordDao, not RecordStore, so callers also reach findPending, which
     * RecordStore does not declare.
     */
    abstract fun recordStore(): ItemRecordDao

    abstract fun itemDao(): ItemDataDao

    abstract fun feedDao(): FeedDao
}
