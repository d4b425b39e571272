package app.launcher

/**
 * One-off requests to the home activity's UI, delivered once through a SingleEventLiveData.
 */
enum class UiEvent {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
