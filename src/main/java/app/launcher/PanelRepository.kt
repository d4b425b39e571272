package app.launcher

/** The home screen's panels (the pages items are placed on), in order. */
interface PanelRepository {
    fun getPanels(): List<Panel>

    /** One panel of the home screen. */
    interface Panel {
        /** Whether the panel is hidden from the home screen. */
        fun isHidden(): Boolean
    }
}
