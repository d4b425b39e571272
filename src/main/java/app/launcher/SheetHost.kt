package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

/**
 * The screen that purchase sheets open over (PurchaseProActivity): its activity, its plan state, the controller of
 * its plans, and the height of the sheet that is shown.
 */
interface SheetHost {
    fun getActivity(): BaseLauncherActivity

    /** The activity's plan state. */
    fun routerAccess(): CalendarScope

    fun getController(): PurchaseController

    /** A sheet has been laid out [height] pixels high. */
    fun onPopupMeasured(height: Int)
}
