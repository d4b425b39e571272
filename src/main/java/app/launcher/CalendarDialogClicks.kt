package app.launcher

import android.view.View

/*
 * The calendar dialog's action tiles' taps (Transformers of the tapped view).
 */

/** "Show all appointments": opens the calendar app at now. */
class ShowAppointmentsClick(private val adapter: CalendarDialogAdapter) : Transformer<View, Unit> {
    override fun invoke(view: View) {
        IntentLauncher.launch(adapter.context, CalendarIntents.IntentFactory.buildViewIntent(System.currentTimeMillis()), view)
        CalendarDialogAdapter.finishLaunch(adapter)
    }
}

/** A pro promotion: opens the pro screen. */
class PromotionClick(private val adapter: CalendarDialogAdapter) : Transformer<View, Unit> {
    override fun invoke(view: View) {
        adapter.promotionProvider.openProActivity(view, null)
    }
}

/** The collapse button: the dialog shows its tiles again as on opening. */
class CollapseClick(private val adapter: CalendarDialogAdapter) : Transformer<View, Unit> {
    override fun invoke(view: View) {
        adapter.expanded = false
        adapter.rebuildItems()
    }
}
