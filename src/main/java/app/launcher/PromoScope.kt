package app.launcher

import java.util.Date

/** A promotion's date as PromoDateFormatter writes it: the date it loads and its text. */
interface PromoScope {
    suspend fun loadDate(): Date?

    var formattedDate: String?
}
