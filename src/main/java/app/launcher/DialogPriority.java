package app.launcher;

/**
 * Which kind of host a dialog belongs to; a dialog is shown only by a host of the same priority,
 * and NONE marks hosts that show no dialogs.
 */
public enum DialogPriority {
    NONE,
    ACCESS_DENIED,
    ADD_ITEM,
    HOME,
    NIAGARA_WALLPAPERS,
    PERMISSION_USAGE_DETAILS,
    PURCHASE,
    SETTINGS
}
