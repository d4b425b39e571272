package app.launcher

/**
 * Carries UI events between the search page and the home page.
 */
interface UiBus {
    /** Requests to the home activity's UI; each is delivered once. */
    val events: SingleEventLiveData<UiEvent>
}
