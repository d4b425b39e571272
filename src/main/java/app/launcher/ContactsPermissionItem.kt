/*
 * Shows a list entry saying that contact search has no contacts permission, and asks for
 * READ_CONTACTS when the entry is tapped. A tap starts a coroutine in the given scope. That
 * coroutine waits for the permission request to finish and then runs the callback, so the callback
 * always runs after the request.
 */
package app.launcher

import android.Manifest
import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactsPermissionItem(
    context: Context,
    iconCache: IconCache,
    private val contacts: CoroutineScope,
    private val permissions: AuthStore,
    private val callback: Runnable
) : PermissionItem(
    context.getText(dralalio.launcher.R.string.contact_search_contacts_inaccessible),
    context.getText(dralalio.launcher.R.string.missing_permission),
    dralalio.launcher.R.drawable.ic_person_off,
    context = context,
    iconCache = iconCache
) {
    /**
     * Set to true and never changed, so the entry can always be clicked.
     */
    private val enabled: Boolean = true

    override fun onClick(
        session: ClickEvent,
        data: ListItemHolder,
        view: View
    ) {
        contacts.launch {
            Integer(dralalio.launcher.R.string.contact_search_on_permission_denied_message)
                .let {
                    permissions.requestPermission(Manifest.permission.READ_CONTACTS)
                }
            callback.run()
        }
    }

    override fun isEnabled(): Boolean {
        return enabled;
    }
}
