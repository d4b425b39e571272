/*
 * Reports which entries of the source's icon pack have no drawable in the pack's resources,
 * returning them in the pack's entry order.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

internal class MissingDrawableFilter : suspend (CoroutineScope) -> Set<IconEntry> {

    private val source: IconSource

    constructor(source: IconSource) { this.source = source }

    override suspend fun invoke(scope: CoroutineScope): Set<IconEntry> {
        val result = this.source.iconPack
        val info = result.info
        val missing = LinkedHashSet<IconEntry>()
        // Collects the entries whose name does not resolve to a drawable of the pack
        for (entry in result.entries) {
            val name = entry.name
            var id = 0
            // Empty names and names starting with a digit, such as "9icon", skip the lookup and
            // keep id 0, so they count as missing.
            if (name.isNotEmpty() && !Character.isDigit(name.first())) {
                try {
                    // getIdentifier yields 0 when no drawable of that name exists, and a thrown
                    // exception also leaves id at 0.
                    id = info.resources.getIdentifier(name, "drawable", info.packageName)
                } catch (e: Exception) {
                }
            }
            if (id == 0) {
                missing.add(entry)
            }
        }
        return missing
    }
}
