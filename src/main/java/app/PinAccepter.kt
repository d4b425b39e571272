package app

import android.content.pm.LauncherApps
import android.os.Bundle

/** Accepts a pin request: the system then pins the item for the launcher. */
object PinAccepter {
    /** [options] carry what the launcher made of a widget request (AppWidgetManager.EXTRA_APPWIDGET_ID); false when the request is no longer valid. */
    fun accept(request: LauncherApps.PinItemRequest?, options: Bundle?): Boolean = request!!.accept(options)
}
