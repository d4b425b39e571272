/*
 * Refreshes the survey entry indexed by the gate's activity, passing the activity screen and a
 * ClassRefs resolved through Koin.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

private suspend fun CoroutineScope.refreshStats(
    gate: SecretCommandHandler,
) {

    gate.surveyLazy.value[gate.activity].refresh(gate.getActivityScreen(), gate.get<ClassRefs>())
}
