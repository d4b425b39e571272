package app.launcher

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * A launcher item for a pinned shortcut; starting it hands it to ClickEvent.onItemClicked.
 */
abstract class PreferenceItem(
    itemKey: PackageUser,
    itemId: RemovalEvent,
    label: String,
    iconKey: String,
    spanX: Int,
    itemType: SuggestionBase,
    spanY: Int,
    payload: Payload
) : ItemInfo(itemKey, itemId, label, iconKey, spanX, itemType, spanY, payload) {
    /**
     * How starting it works (ShortcutActionHandler.onItemClicked): 0 a deep shortcut, 1 its
     * intents, 2 its first intent through the intent starter (Sesame's, shown with its icon),
     * 3 a drag.
     */
    abstract val type: Int

    /**
     * The package and profile the item starts in; a null user stands for the current profile
     * (ShortcutActionHandler falls back to it).
     */
    open val target: PackageUserKey
        get() = PackageUserKey(itemKey.packageName, null)

    /** Type 0: the deep shortcut's id; a link item (type 4): the URI it opens. */
    open val uri: String
        get() = ""

    /** The intents that start the item (types 1 and 2); several start as one back stack. */
    open val intents: Array<Intent>
        get() = emptyArray()

    /** Whether the item is also listed in the app list. */
    open val isShownInAppList: Boolean
        get() = false

    /** Whether the item is only shown for now and is not kept in the feed once replaced. */
    abstract fun isTemporary(): Boolean

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        clickEvent.onItemClicked(this, view, clickListener, v)
    }
}
