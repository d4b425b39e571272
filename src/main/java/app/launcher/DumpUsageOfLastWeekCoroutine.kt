package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Secret command "dumpusageoflastweekinternal": the "Last week's usage" dialog
 * ([WeeklyUsageDialogAction]) with the items most launched in the last seven days
 * ([UsageAggregator] over the launches that the launcher recorded): per item its launches, the
 * launches confirmed in the morning-mode prompt and the minutes of use that followed them.
 */
class DumpUsageOfLastWeekCoroutine(
    private val handler: SecretCommandHandler,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { showWeeklyUsage(scope) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun showWeeklyUsage(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val helper = handler.commandHelper
        val store = StatsStore(helper.context, helper.prefs, UsageRepository(helper.context), helper.dialog, scope)
        val ranking = withContext(Dispatchers.IO) { UsageAggregator(store, now - 604_800_000L, now, 20, false)() }
        val report = StringBuilder()
        for (r in ranking) {
            report.append(String.format("%2d %-24.24s %3d %3d %4d min\n", r.rank + 1, r.item.title, r.count, r.other, r.time.inWholeMinutes))
        }
        helper.dialog.observeItem(null, WeeklyUsageDialogAction(report))
    }
}
