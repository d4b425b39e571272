package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * What saving an item's details needs (ItemDetailsDialog holds it), in SaveFactory's order: the
 * app lookup, the database, analytics, the app scope and the backup archive.
 */
class Save(
    @JvmField val appInfoLookup: AppInfoLookup,
    @JvmField val database: Database,
    @JvmField val analytics: Analytics,
    @JvmField val scope: CoroutineScope,
    @JvmField val archive: Archive,
)
