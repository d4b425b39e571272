package app.launcher

import android.content.Context

/**
 * A pro offer that PurchaseOfferProvider finds: its title (a string resource, or [titleText]), the
 * time it ends ([expirationDate]), the offer tags of the store's offers it makes available
 * ([isEligibleFor]) and, for a price change, its [notice].
 */
class PurchaseOffer(
    val context: Context,
    val expirationDate: Long,
    title: Int = 0,
    val titleText: CharSequence = context.getText(title),
    val notice: Int = 0,
    val isEligibleFor: Set<String> = emptySet(),
)
