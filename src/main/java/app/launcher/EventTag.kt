package app.launcher

/** The battery row of the glance (ClockWidgetItem): the charge [label] ("57%") and, while charging, its icon. */
data class EventTag(@JvmField val label: String, @JvmField val hasIcon: Boolean)
