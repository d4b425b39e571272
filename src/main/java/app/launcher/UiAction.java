/*
 * Named UI commands: scrolling, cancelling scrolls, touch interception, status bar, keyboard and
 * an easter egg.
 */
package app.launcher;

public enum UiAction {
    SCROLL_TO_TOP,
    SMOOTH_SCROLL_TO_TOP,
    SCROLL_CANCEL,
    SCROLL_RECYCLER_VIEW_CANCEL,
    SCROLL_TO_ITEM_INFO,
    BLOCK_TOUCH_INTERCEPTION,
    ALLOW_TOUCH_INTERCEPTION,
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR,
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT,
    START_EASTER_EGG_2023,
}
