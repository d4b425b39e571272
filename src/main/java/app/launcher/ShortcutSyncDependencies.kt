package app.launcher

import android.content.Context

/** What a ShortcutSyncTask works with. */
class ShortcutSyncDependencies(
        val context: Context,
        val shortcutHost: AppInfoLookup,
        val shortcutDao: ShortcutDao,
        val itemStore: ItemStore,
        val userProfiles: UserProfiles,
        val iconCache: IconCache)
