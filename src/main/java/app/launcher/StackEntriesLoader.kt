@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

import dralalio.launcher.savesystem.Database
import java.util.ArrayList

/**
 * Reads the stored stack entries from the database and returns them as a set of [PackageUser] values.
 */
class StackEntriesLoader(private val locator: KoinComponent) {

  /**
   * Uses the host's own scope when it provides one, otherwise the root scope, so the database
   * comes from the same scope the caller resolves from.
   */
  suspend fun load(): Set<PackageUser> {
    val scope = if(locator is KoinScopeComponent) locator.scope else GlobalContext.get().scopeRegistry.rootScope
    val dbEntries: List<DownloadRecord> = scope.get<Database>().shortcutQuery().queryAll()

    val entries = ArrayList<PackageUser>(dbEntries.size)
    for(entry in dbEntries) {
      entries.add(PackageUser(entry.packageName, entry.timestamp))
    }

    // Duplicate package and timestamp pairs collapse into one entry here.
    return entries.toSet()
  }
}
