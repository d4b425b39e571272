package app.launcher

import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * A request to start a shortcut's intent (ClickEvent.launchShortcutIntent).
 */
interface ShortcutRequest {
    /** The Sesame shortcut action to start. */
    val action: ShortcutAction
}
