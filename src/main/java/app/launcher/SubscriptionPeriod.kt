package app.launcher

/** The billing period of a pro subscription. */
enum class SubscriptionPeriod {
    MONTHLY,
    YEARLY
}
