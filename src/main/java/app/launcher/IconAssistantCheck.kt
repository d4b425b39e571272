/*
 * Picks a result source and hands the result to the updater: a pending item is focused on the
 * Default dispatcher, otherwise the source is fetched.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconAssistantCheck(private val session: ProfileDeps) {
    suspend operator fun invoke() {
        val result = if (session.pending is PendingItem) {
            withContext(Dispatchers.Default) {
                session.source.focusItem((session.pending as PendingItem).value)
            }
        } else {
            session.source.fetch()
        }
        session.updater.apply(result, false)
    }
}
