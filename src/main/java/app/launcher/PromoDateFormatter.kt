/*
 * Formats a loaded date in the default date style and stores the text on the scope.
 */
package app.launcher

import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.formatPromoDate(
    column: PromoScope,
) {

    val date = column.loadDate()
    // A null date leaves formattedDate unchanged.
    if (date == null) return

    column.formattedDate = try {
        DateFormat.getDateInstance().format(date)
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e, "Cannot format $date")
        null
    }
}
