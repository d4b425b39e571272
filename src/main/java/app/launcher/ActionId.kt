package app.launcher

/**
 * The options sheet's actions. DetailsClickHandler dispatches a tapped row by its action's
 * ordinal, so the order is the handler's: each entry's comment names what a tap does there.
 * The sheet keeps ordinals 34 to 37 behind its expand row (33).
 */
enum class ActionId {
    /** A shortcut of the item's app; the row starts it itself. */
    SHORTCUT,
    /** 1: the app's page in the store. */
    STORE_PAGE,
    /** 2, 3, 35: edit the pop-up of the menu's item (3: of the parent menu's item). */
    EDIT_POP_UP_PROMINENT,
    EDIT_PARENT_POP_UP,
    /** 4, 5: add to or remove from the most-used blacklist. */
    MOST_USED_BLACKLIST_ADD,
    MOST_USED_BLACKLIST_REMOVE,
    /** 6: show again (out of the blacklist). */
    BLACKLIST_REMOVE,
    /** 7, 9: add to the favourites and edit them; 8: edit them. */
    FAVORITES_ADD,
    FAVORITES_EDIT,
    FAVORITES_ADD_PROMINENT,
    /** 10: start the item. */
    LAUNCH,
    /** 11: the app's usage statistics. */
    USAGE_STATS,
    /** 12: the app's system info page. */
    APP_INFO,
    /** 13, 37: hide (add to the blacklist). */
    BLACKLIST_ADD,
    /** Divider above the shortcuts' options. */
    SHORTCUTS_DIVIDER,
    /** 15, 29: uninstall (29: remove the shortcut from the feeds). */
    UNINSTALL,
    /** 16: reload the app's package. */
    PACKAGE_REFRESH,
    /** 17: the checkbox row of the expanded blacklist. */
    BL_EXPANDED,
    /** 18, 36: edit icon or name. */
    EDIT_ICON_OR_NAME_PROMINENT,
    WIDGET_RESIZE,
    WIDGET_MOVE_AND_RESIZE,
    WIDGET_EDIT,
    WIDGET_REPLACE_CLOCK,
    WIDGET_FILL_SCREEN,
    WIDGET_ADD,
    WIDGET_REMOVE,
    /** 26: pin the shortcut and add it to the favourites. */
    SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
    /** 27, 28: add the shortcut to, or remove it from, the app list. */
    SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
    SHORTCUT_REMOVE_FROM_APP_LIST,
    SHORTCUT_REMOVE_FROM_FEEDS,
    /** 30, 31, 32: the floating button's tap and swipe-up actions and its icon. */
    NIAGARA_BUTTON_TAP_ACTION,
    NIAGARA_BUTTON_SWIPE_UP_ACTION,
    NIAGARA_BUTTON_ICON_TYPE,
    /** 33: shows the rows kept behind it. */
    EXPAND,
    /** Divider above the rows the expand row shows. */
    EXPANDED_DIVIDER,
    EDIT_POP_UP,
    EDIT_ICON_OR_NAME,
    APP_LIST_BLACKLIST_ADD,
    /** Divider above the launcher's own rows. */
    LAUNCHER_DIVIDER,
    /** 39: the launcher's settings. */
    LAUNCHER_SETTINGS,
    /** 40: the pro screen. */
    LAUNCHER_PRO_SCREEN
}
