package app.launcher

import android.content.ComponentName

/** A stored item's component with the serial number of its user profile. */
data class ComponentInfo(val componentName: ComponentName, val userSerial: Long)
