package app.launcher

/** A layout that shows sheets; [LayoutListener] hears of its sheet's life. */
interface SheetLayout {
    interface LayoutListener {
        /** The sheet is laid out: its content is made. */
        fun createHost()

        fun onShow()

        fun onHide()

        fun onEvent(layout: SheetLayout)
    }
}
