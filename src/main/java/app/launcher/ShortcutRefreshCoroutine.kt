/*
 * Refreshes a preference shortcut, reporting a NougatShortcutOpException instead of letting it
 * propagate.
 */
package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException

internal suspend inline fun ShortcutRepository.refreshShortcutSafely(item: PreferenceItem) =
    try {
        refreshShortcut(item, true)
    } catch (e: NougatShortcutOpException) {
        app.launcher.report(e)
    }
