package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions

/** The collaborators ContextPreferencesFactory looks up, in its order, with the app's SharedPreferences. */
internal class ContextPreferences(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val reminderCallback: ReminderCallback,
    @JvmField val homeScreen: HomeScreen,
    @JvmField val accountController: AccountController,
    @JvmField val purchaseStatus: PurchaseStatus,
    @JvmField val itemPicker: ItemPickerActions,
    @JvmField val integrationSwitch: IntegrationSwitch,
    @JvmField val analyticsController: AnalyticsController,
    @JvmField val clock: Clock,
    @JvmField val request: Request,
    @JvmField val morningModeController: MorningModeController,
)
