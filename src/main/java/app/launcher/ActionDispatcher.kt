package app.launcher

import dralalio.launcher.savesystem.Database
import dralalio.launcher.savesystem.EventRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives every item action of the home screen after it ran (ClickEvent.dispatchAction): action
 * 0 a plain launch, 128 a launch the user confirmed in the morning-mode prompt, 256 a launch the
 * user declined there. It records the action in the usage log: an Event row under its name and,
 * for a launch, a Record row of the item (the weekly usage dialog counts them).
 */
class ActionDispatcher : KoinComponent {
    private val database: Database by inject()
    private val scope: CoroutineScope by inject()

    fun dispatch(home: HomeScreen, item: ItemInfo, model: ModelBase?, action: Int) {
        val event = "item_action_$action"
        AnalyticsTracker.track(home, event)
        val time = System.currentTimeMillis()
        scope.launch(Dispatchers.IO) {
            database.eventDao().insert(EventRecord(event, time))
            if (action != 256) database.recordStore().insertRecord(UsageItem(item.itemId.type, item.itemId.subId, time, action))
        }
    }
}
