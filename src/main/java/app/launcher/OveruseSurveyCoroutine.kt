/*
 * Measures total app usage over the last seven days and posts a survey prompt carrying that total
 * to the stats store. It then starts the overuse survey block on the store's scope without waiting
 * for it.
 */
package app.launcher

import dralalio.launcher.R
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun overuseSurveyCoroutine(viewModel: StatsStore) {
    val nowInRegion = Calendar.getInstance()
    val now = nowInRegion.timeInMillis

    // apply shifts the same calendar back seven days, so now has to be read before this step; for
    // example, now on day 10 gives weekAgo on day 3.
    val weekAgo = nowInRegion
        .apply {
            add(Calendar.DAY_OF_YEAR, -7)
        }.timeInMillis

    val totalAppUsageTime = viewModel.usageRepository.totalUsage(weekAgo..now)

    val text =
        viewModel.context.getString(R.string.survey_phone_overuse_whats_this)
    viewModel.surveyPrompts.observeItem(
        null,
        SurveyPromptRequest(
            text,
            viewModel,
            totalAppUsageTime.inWholeMilliseconds
        )
    )

    val usageMillis = totalAppUsageTime.inWholeMilliseconds
    // launch returns at once, so this function finishes before the block completes.
    viewModel.scope.launch {
        OveruseSurveyBlock(usageMillis, viewModel)
    }
}

/** Launchable form of [overuseSurveyCoroutine], run on the stats store's scope. */
class OveruseSurveyCoroutine(
    private val viewModel: StatsStore,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns the function's result, or the suspension marker if it suspends, in which case
     * completion is resumed later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { overuseSurveyCoroutine(viewModel) }.startCoroutineUninterceptedOrReturn(completion)
}
