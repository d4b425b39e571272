/*
 * Keeps the holder's countdownText ticking toward endTime once a second until it reaches zero.
 * Each outer pass derives whole remaining seconds from the clock, floored at zero, then counts 100
 * one-second ticks locally before rereading the clock, which bounds drift from delay.
 */
package app.launcher

import dralalio.launcher.R
import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun PurchaseTileAdapter.OfferCountdownJob(endTime: Long, binding: PurchaseTileAdapter.PromotionViewHolder) {
    val decimalFormat: DecimalFormat = DecimalFormat("00");
    // Starts at 0, which the long-range branch (days above 3) never equals, so daysString is
    // always set before its first use.
    var currentDay: Int = 0;
    lateinit var daysString: String;
    while (true) {
        // Resync with the clock every 100 ticks
        var remaining: Long = ((endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0);
        for (i in 0 until 100) {
            val seconds: Long = remaining % 60;
            val duration = remaining.toDuration(DurationUnit.SECONDS);
            val minutes: Long = duration.toLong(DurationUnit.MINUTES) % 60;
            val hours: Long = duration.toLong(DurationUnit.HOURS) % 24;
            val days: Int = duration.toLong(DurationUnit.DAYS).toInt();
            // For 90061 seconds, days is 1, so the hours fold into 25:01:01; at 4 days or more the
            // days text is shown separately.
            val countdown: String =
                if (days <= 3) {
                    "${decimalFormat.format(hours + days * 24)}:${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}";
                } else {
                    // The localized days text is only rebuilt when the day count changes
                    if (days != currentDay) {
                        currentDay = days;
                        daysString =
                            context.resources.getQuantityString(R.plurals.duration_days_shortest, days).format(days);
                    }
                    "$daysString ${decimalFormat.format(hours)}:${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}";
                }
            binding.countdownText.text =
                context.getString(R.string.purchase_pro_offer_ends_in, countdown);
            // Tested after drawing, so 00:00:00 is shown before returning.
            if (remaining == 0L) {
                return;
            }
            delay(1000);
            remaining--;
        }
    }
}
