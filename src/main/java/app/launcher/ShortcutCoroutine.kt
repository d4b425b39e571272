/*
 * Dispatches a shortcut request built from an intent and hands the resulting item to the model
 * writer, ignoring creation failures.
 */
package app.launcher

import android.content.Intent
import dralalio.launcher.shortcut.ShortcutCreationException

private suspend fun ShortcutRepository.shortcutCoroutine(intent: Intent) = try {
	launcherModel.writer().onShortcutsChanged(dispatcher.dispatch(11, ShortcutRequest(intent, true, this)) as PreferenceItem)
} catch (e: ShortcutCreationException) {}
