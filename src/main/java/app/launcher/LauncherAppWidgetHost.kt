package app.launcher

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.util.SparseArray

/** The launcher's AppWidgetHost: keeps the views it creates by widget id and tells listeners when providers change. */
class LauncherAppWidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId) {

    /** Told when the installed widget providers change. */
    interface Cancellation {
        fun notifyChanged()
    }

    val listeners = ArrayList<Cancellation>()
    val views = SparseArray<WidgetHostView>()
    var isListening = false
        private set

    fun updateListening(listening: Boolean) {
        if (listening == isListening) return
        if (listening) startListening() else stopListening()
        isListening = listening
    }

    override fun onCreateView(context: Context, appWidgetId: Int, appWidget: AppWidgetProviderInfo?): AppWidgetHostView {
        val view = WidgetHostView(context)
        views.put(appWidgetId, view)
        return view
    }

    override fun onProvidersChanged() {
        for (listener in ArrayList(listeners)) listener.notifyChanged()
    }
}
