package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The pin and add to favorites row (26) of a shortcut that no feed keeps (a stored shortcut, a
 * Sesame shortcut or one of its actions): the shortcut store creates or resolves its entry (a
 * Sesame one is stored pinned), a deep shortcut is pinned with the system's shortcut host, and the
 * shortcut joins the favourites; then the sheet closes. A failure is reported, as ShortcutController
 * reports it.
 */
class ShortcutPinJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = KoinJavaComponent.get<ShortcutRepository>(ShortcutRepository::class.java)
        try {
            val shortcut = store.createShortcut(controller.item, null)
            if (shortcut.shortcutType == 0) store.setPinned(shortcut, true)
            controller.lists.favorites().add(shortcut)
        } catch (e: ShortcutCreationException) {
            ErrorReporter.report(e)
        } catch (e: NougatShortcutOpException) {
            ErrorReporter.report(e)
        }
        controller.dialog.dismiss()
    }
}
