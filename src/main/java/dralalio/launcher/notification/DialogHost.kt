/*
 * Drives the notification dialogs of a settings screen. It checks and requests listener access,
 * and shows snoozed notifications and a grouped notification history as plain-text dialogs built
 * through ItemPickerActions.Defaults.getSelectionDefault. Snoozed and history data come from the
 * static NotificationListener.instance and its batcher, and the history also merges database rows
 * with the listener's live queue. checkNotificationListener runs the access flow: before API 30 it
 * first calls ensureNotificationAccess, then either reports a listener that already has access as
 * broken or opens the settings view's own dialog. Non-store installs on API 33+ need a
 * restricted-settings confirmation first.
 */
package dralalio.launcher.notification

import android.content.Context
import android.content.pm.PackageInstaller
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.TypefaceSpan
import androidx.core.text.set
import app.launcher.Analytics
import app.launcher.AppPackageInfo
import app.launcher.AppSettings
import app.launcher.AssistantSettings
import app.launcher.BuildFlags
import dralalio.launcher.dialog.DialogActions
import app.launcher.DialogResult
import app.launcher.EnableSettingBinder
import app.launcher.FlagController
import app.launcher.NotificationEntry
import app.launcher.NotificationItem
import app.launcher.RestrictedSettingsCheck
import app.launcher.ProfileAppsReceiver
import app.launcher.PermissionDialogAction
import app.launcher.TextHelper
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.savesystem.Database
import dralalio.launcher.savesystem.NotificationHistoryRecord
import android.app.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * notificationSource goes only to the NotificationSettingsHandler superclass; the other
 * constructor values are kept as properties.
 */
class DialogHost(val settingsView: NotificationSettingsView, val dialogManager: ItemPickerActions, notificationSource: Analytics, val database: Database, val preferences: AppSettings, val context: Context, val navigator: FlagController, val uiScope: AssistantSettings) : NotificationSettingsHandler(notificationSource) {
    /**
     * Opens the default selection dialog with a PermissionDialogAction bound to this host;
     * ensureNotificationAccess and showBrokenDialog return the user here.
     */
    fun showDialog() {
        ItemPickerActions.Defaults.getSelectionDefault(dialogManager, PermissionDialogAction(this))
    }

    suspend fun showSnoozed() {
        val listener = NotificationListener.instance
        val batcher = listener?.batcher
        // A missing listener, batcher or result list all become an empty list, which shows the
        // fixed no-snoozed message instead of a list.
        val items = withContext(Dispatchers.Default) {
            batcher?.loadSnoozedNotifications()?.list ?: emptyList()
        }
        val display = if (items.isEmpty()) {
            "No snoozed notifications"
        } else {
            // Puts one package name on each line, with a newline after the last, and keeps
            // duplicates, so a package with two snoozed notifications appears twice.
            buildString {
                for (item in items) {
                    append(item.packageName)
                    append('\n')
                }
            }
        }
        ItemPickerActions.Defaults.getSelectionDefault(dialogManager) { dialog: DialogActions ->
            dialog.setTitle("Snoozed notifications")
            dialog.setMessage(display, true, false)
        }
    }

    /**
     * The package list's order sets the priority, not slot order: if pinned slots match list
     * positions 5 and 2, the slot at position 2 is returned. Returns null when no slot matches.
     * The parameter shadows the uiScope property.
     */
    suspend fun findMessagingItem(uiScope: AssistantSettings): AppPackageInfo? {
        val packages = arrayListOf("org.thoughtcrime.securesms", "org.telegram.messenger", "com.whatsapp", "com.discord", "com.tencent.mm", "com.tencent.mobileqq", "jp.naver.line.android", "com.kakao.talk", "com.google.android.apps.messaging", "com.android.messaging", "com.samsung.android.messaging", "com.android.mms", "com.facebook.mlite", "com.facebook.orca", "com.google.android.gm")
        val items = withContext(Dispatchers.IO) {
            uiScope.pinnedSlots
        }
        for (pkg in packages) {
            val item = items.firstOrNull { it.itemKey.packageName == pkg }
            if (item != null) {
                return item
            }
        }
        return null
    }

    suspend fun ensureNotificationAccess(): Boolean {
        // Suspends until the dialog yields a DialogResult; only POSITIVE counts as accepted, so
        // any other result gives false.
        val accepted = dialogManager.getItemState(null) { dialog: DialogActions ->
            val text = TextHelper.setTitleAndGetText(dialog,
                R.string.notification_onboarding_button_allow_notification_access,
                R.string.notification_onboarding_legacy_access_message
            )
            dialog.setMessage(text, false, false)
            dialog.addButton(R.layout.dialog_content_enable_setting, EnableSettingBinder.INSTANCE)
            dialog.addEditText(dialog.getText(R.string.button_okay), null, false, false, true) { _, _, _ -> Unit }
            // Dismissing the prompt reopens the permission dialog through showDialog.
            dialog.setOnDismissListener { _, _, _ ->
                showDialog()
            }
        }
        return accepted == DialogResult.POSITIVE
    }

    internal suspend fun showNotificationHistory(loader: ProfileAppsReceiver) {
        // With no live listener, no dialog is shown at all.
        val listener = NotificationListener.instance ?: return
        val batcher = listener.batcher
        // two weeks back
        val since = System.currentTimeMillis() - 1209600000L
        @Suppress("UNCHECKED_CAST")
        val items = listener.queues.getNotifications() as List<NotificationItem>
        val stored = withContext(Dispatchers.IO) {
            database.notificationHistoryDao().loadSince(since)
        }
        // Items are keyed by package and title joined by a space, so a stored row and a live
        // notification with the same pair count together; groups are then ordered largest first,
        // e.g. sizes 1, 4, 2 become 4, 2, 1.
        val groups = (stored + items).groupBy { "${it.getPackageName()} ${it.getTitle()}" }
        val sorted = groups.values.sortedByDescending { it.size }
        val text = buildString {
            for (group in sorted) {
                // A non-group item represents the group when there is one; otherwise the first
                // item is used, which always exists because groupBy creates no empty groups.
                val entry = group.firstOrNull { !it.isGroup() } ?: group.first()
                val owner = entry.getPackageUserKey(preferences)
                // The label lookup runs on IO once for each group; a null label is appended as the
                // text null by StringBuilder.
                val label = withContext(Dispatchers.IO) {
                    loader.findAppInfo(owner)?.label
                }
                // Each line reads count, then x, then the label, then a slash and the content text
                // only when it differs from the label, e.g. 4x Label/Body.
                append(group.size)
                append("x ")
                append(label)
                val content = entry.getContentText()
                if (content != label) {
                    append("/")
                    append(content)
                }
                append(' ')
                val category = entry.getCategoryName()
                if (category != null) {
                    append('(')
                    append(category)
                    append(')')
                }
                // Marker glyphs follow for a content intent, for priority 3 and above (4 adds a
                // second glyph), for a contrast value of 1 or -1 (other values add nothing), and
                // for the batcher's silent check.
                if (entry.hasContentIntent()) {
                    append("\uD83D\uDC6A")
                }
                val priority = entry.getPriorityLevel()
                if (priority >= 3) {
                    append("\uD83D\uDD14")
                    if (priority == 4) {
                        append("\uD83C\uDF89")
                    }
                }
                when (entry.getContrastColor()) {
                    1 -> { append("\uD83D\uDC4D") }
                    -1 -> { append("\uD83D\uDC4E") }
                }
                if (batcher != null && batcher.isSilent(entry)) {
                    append("\uD83D\uDCA4")
                }
                append('\n')
            }
        }
        ItemPickerActions.Defaults.getSelectionDefault(dialogManager) { dialog: DialogActions ->
            dialog.setTitle("Notification history")
            var formatted: CharSequence = text
            // On API 28+ the whole text gets a monospace TypefaceSpan; older versions show it
            // unstyled.
            if (BuildFlags.atLeastApi28) {
                val spannable = SpannableString.valueOf(formatted)
                formatted = spannable
                spannable[0..spannable.length] = TypefaceSpan(Typeface.MONOSPACE)
            }
            dialog.setMessage(formatted, true, false)
        }
    }

    /**
     * Shows a confirmation whose callback reopens the permission dialog only when navigate is
     * true.
     */
    suspend fun showBrokenDialog(navigate: Boolean) {
        showConfirm(context, dialogManager, R.string.dialog_notifications_broken_title, R.string.dialog_notifications_broken_text_explanation) {
            if (navigate) {
                showDialog()
            }
        }
    }

    suspend fun checkNotificationListener() {
        // Before API 30 the user must first accept the access prompt; declining ends the flow.
        if (!BuildFlags.atLeastApi30) {
            if (!ensureNotificationAccess()) {
                return
            }
        }
        // If access already exists, the broken dialog is shown without navigating to the
        // permission dialog.
        if (settingsView.hasListenerAccess()) {
            showBrokenDialog(false)
            return
        }
        // installs that did not come from an app store need an extra confirmation first
        val needsConfirmation = BuildFlags.atLeastApi33 &&
            context.packageManager.getInstallSourceInfo(context.packageName).packageSource != PackageInstaller.PACKAGE_SOURCE_STORE
        if (!needsConfirmation) {
            settingsView.showDialog()
            return
        }
        // Stops unless the restricted-settings confirmation returns true.
        val confirmed = RestrictedSettingsCheck.confirmRestricted(dialogManager)
        if (!confirmed) {
            return
        }
        settingsView.showDialog()
    }
}

/** The notification's text: the stored text of a history row, the text extra of a live one. */
private fun NotificationItem.getContentText(): CharSequence? = when (this) {
    is NotificationHistoryRecord -> text
    is NotificationEntry -> extras.getCharSequence(Notification.EXTRA_TEXT)
    else -> null
}

/** A live entry's contrast colour; a history row has only its stored colour. */
private fun NotificationItem.getContrastColor(): Int = when (this) {
    is NotificationEntry -> getContrastColor()
    else -> color ?: 0
}
