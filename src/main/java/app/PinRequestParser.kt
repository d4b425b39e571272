package app

import android.content.Intent
import android.content.pm.LauncherApps
import androidx.core.content.IntentCompat

/** Reads the pin request that the system hands the launcher with CONFIRM_PIN_SHORTCUT / CONFIRM_PIN_APPWIDGET. */
object PinRequestParser {
    /** The intent's request (LauncherApps.EXTRA_PIN_ITEM_REQUEST); null when it carries none. */
    fun parse(intent: Intent): LauncherApps.PinItemRequest? =
        IntentCompat.getParcelableExtra(intent, LauncherApps.EXTRA_PIN_ITEM_REQUEST, LauncherApps.PinItemRequest::class.java)
}
