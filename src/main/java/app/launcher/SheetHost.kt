package app.launcher

/** The activity that hosts the purchase screens (smallest form: the members the purchase screen calls). */
interface SheetHost {
    /** The activity's plan state. */
    fun routerAccess(): CalendarScope
}
