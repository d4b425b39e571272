package app.launcher

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal

/**
 * One price of a pro plan as the store gives it: its [amount] and its text in the store's
 * currency ([priceText], [currencyCode]), what it pays for ([period]) and the plan's free trial, with the
 * store's [product] and [offerToken] that buy it.
 */
class PriceInfo(
    @JvmField val amount: BigDecimal,
    @JvmField val priceText: String,
    @JvmField val currencyCode: String,
    @JvmField val period: BillingPeriod,
    @JvmField val trial: TrialStatus,
    @JvmField val product: ProductDetails,
    @JvmField val offerToken: String,
)
