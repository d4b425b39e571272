/*
 * Builds a coroutine block that records the source's screen and request under the stats entry for
 * its key.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

fun animateLoad(source: LoadSource): suspend CoroutineScope.() -> Unit = {
	source.statsProvider[source.key]
		.record(source.screen, source.request)
}
