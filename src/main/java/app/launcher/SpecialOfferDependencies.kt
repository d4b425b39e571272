package app.launcher

import android.content.SharedPreferences
import java.text.DateFormat

/**
 * What the special-offer loader of [ProPurchaseManager] works with: the remote values that switch
 * offers on, the stored offer state, the user's purchases, the date format of an offer's end, the
 * clock and the error sink.
 */
class SpecialOfferDependencies(
    remoteConfig: FeatureFlags,
    preferences: SharedPreferences,
    purchaseStatus: PurchaseStatus,
    errorHandler: ErrorHandler,
) {
    @JvmField val config: FeatureFlags = remoteConfig
    @JvmField val storage: SharedPreferences = preferences
    @JvmField val repository: PurchaseStatus = purchaseStatus
    @JvmField val formatter: DateFormat = DateFormat.getDateInstance()
    @JvmField val timeSource: () -> Long = System::currentTimeMillis
    @JvmField val logger: ErrorHandler = errorHandler
}
