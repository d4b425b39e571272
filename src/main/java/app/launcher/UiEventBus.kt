package app.launcher

/**
 * The one channel of UI requests from the search page to the home activity (one instance shared
 * through Koin, so the page that posts and the activity that observes see the same events).
 */
class UiEventBus : UiBus {
    override val events: SingleEventLiveData<UiEvent> = SingleEventLiveData()
}
