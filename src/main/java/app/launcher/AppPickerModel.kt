package app.launcher

import android.content.Context
import dralalio.launcher.dialog.ItemPickerActions

/**
 * The model of an app picker, built fresh by ContextBoundFactory2 from the context, the picker
 * actions, the network client (FeatureFlags2), the app blacklist and analytics.
 */
class AppPickerModel(
    val context: Context,
    val itemPickerActions: ItemPickerActions,
    val featureFlags: FeatureFlags2,
    val blacklist: AppListBlacklist,
    val analytics: Analytics
)
