package app.launcher

/**
 * Receives every item action of the home screen after it ran (ClickEvent.dispatchAction): action
 * 0 a plain launch, 128 a launch the user confirmed in the morning-mode prompt, 256 a launch the
 * user declined there. It records the action in the usage log.
 */
class ActionDispatcher {
    fun dispatch(home: HomeScreen, item: ItemInfo, model: ModelBase?, action: Int) {
        AnalyticsTracker.track(home, "item_action_$action")
    }
}
