package app.launcher

/**
 * Tap action of the Icon Assistant dialog's "keep" buttons ("keep enabled" / "keep disabled"):
 * the assistant's state stays as it is, so there is nothing to change.
 */
class IconAssistantToggle(private val controller: IconPackController) : Function0<Unit> {
    override fun invoke() {
    }
}
