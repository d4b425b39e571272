package app.launcher

import android.content.Context

/** Where the analytics row's toggle (DialogShowAction) shows its dialog. */
class AnalyticsHost(@JvmField val context: Context)
