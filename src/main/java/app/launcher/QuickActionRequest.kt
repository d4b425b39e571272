package app.launcher

import android.os.Bundle
import android.view.View

/**
 * A launcher item that runs one of the launcher's built-in quick actions, named by [actionId];
 * starting it hands it to ClickEvent.onQuickAction.
 */
abstract class QuickActionRequest(
    val actionId: Int,
    itemKey: PackageUser,
    itemId: RemovalEvent,
    label: String,
    iconKey: String,
    itemType: SuggestionBase,
    payload: Payload
) : ItemInfo(itemKey, itemId, label, iconKey, 1, itemType, 0, payload) {
    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        clickEvent.onQuickAction(this, view, clickListener)
    }
}
