package app.launcher

/**
 * A subscription's free trial for this user: [id] is the trial's length in days (0 without one),
 * which the billing manager turns into the trial's label (BillingManager.getFreeTrialText).
 */
sealed class TrialStatus(@JvmField val id: Int) {
    /** The plan has no free trial. */
    object None : TrialStatus(0)

    /** The plan starts with a free trial of [days] days. */
    class FreeTrial(days: Int) : TrialStatus(days)

    /** The plan has a free trial, but the user has had one before and gets none. */
    object Participated : TrialStatus(0)
}
