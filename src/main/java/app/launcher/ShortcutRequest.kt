package app.launcher

/**
 * A request to start a shortcut's intent (ClickEvent.launchShortcutIntent).
 */
interface ShortcutRequest
