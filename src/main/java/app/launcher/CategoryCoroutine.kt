/*
 * Acts on a bindable item by its key, and only once shortcut access is granted; any key other than
 * shortcut or application throws.
 */
package app.launcher

import dralalio.launcher.util.SwitchCaseException

internal suspend inline fun ProfileDeps.applyCategory(action: BindableItem) {
    if (!shortcutController.hasShortcutAccess()) return
    when (action.key) {
        BindableKey.SHORTCUT -> shortcutController
            .addShortcut(this.item, false)

        BindableKey.APPLICATION -> {
            val pub = this.item
            // Eligible preference items on an unmanaged profile post the primary prompt to the
            // discovery handler instead of getting a pinned shortcut.
            if (pub is PreferenceItem &&
                ShortcutPolicy.isEligible(pub) &&
                !userProfile.isManaged
            ) {
                val rry = PromptType.PRIMARY
                val vy = discovery
                vy.handler.post(DiscoveryRunnable(vy, rry))
            } else {
                val b1 = shortcutController
                    .addShortcut(this.item, true)
                // Pins only when a shortcut came back, using a fresh id.
                if (b1 != null) {
                    launcher.pin(b1, idProvider.newId())
                }
            }
        }

        else -> throw SwitchCaseException(action.key)
    }
}
