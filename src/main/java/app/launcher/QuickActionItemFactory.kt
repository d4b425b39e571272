package app.launcher

import dralalio.launcher.R

/**
 * The launcher's [Importer]: makes the item of quick action [create]'s id (the actions
 * ShortcutActionHandler.onQuickAction runs), labelled with the action's name.
 */
class QuickActionItemFactory(private val payload: ItemInfo.Payload) : Importer {
    override fun create(id: Int): FolderItem {
        val label = when (id) {
            1 -> R.string.quick_action_refresh
            2 -> R.string.quick_action_recents
            3 -> R.string.quick_action_voice_command
            4 -> R.string.quick_action_quick_search
            6 -> R.string.quick_action_google_search
            7 -> R.string.quick_action_lock_screen
            16 -> R.string.quick_action_show_hidden_apps
            17 -> R.string.quick_action_hide_hidden_apps
            21 -> R.string.quick_action_settings
            else -> R.string.quick_action
        }
        return QuickActionItem(id, payload.context.getString(label), payload)
    }
}
