package app.launcher

/** Knows which home screen panel is open. */
interface OpenPanelTracker {
    /** The panel open now, or null when none is. */
    fun currentPanel(): PanelRepository.Panel?
}
