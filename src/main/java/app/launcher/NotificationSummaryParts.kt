package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.NotificationSettingsView
import org.koin.java.KoinJavaComponent

/** Whether the launcher's notification listener has access (NotificationState.access). */
class NotificationAccess(private val view: NotificationSettingsView) {
    fun isEnabled(): Boolean = view.isListenerEnabled()
}

/** The apps whose notifications the summary holds back: the model's source feed, which NotificationBatcher reads. */
class NotificationBatchApps {
    val feed: Feed
        get() = KoinJavaComponent.get<Client>(Client::class.java).source

    fun getState(): State = State(feed.getSnapshot())

    class State(@JvmField val selectedApps: List<ItemInfo>)
}

/** An app's name, as the summary's chosen apps are listed. */
object AppNameFormatter : (ItemInfo) -> CharSequence {
    override fun invoke(item: ItemInfo): CharSequence = item.label
}

/** The summary sheet's "Choose apps" row: closes the sheet and opens the apps choice. */
class ChooseAppsAction(private val state: NotificationState, private val sheet: DialogSheet<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismiss()
        ItemPickerActions.Defaults.getSelectionDefault(state.events, ChooseBatchedApps(state.batchSettings.feed, state.favorites.getSnapshot().items))
    }
}

/** One checkbox row per app, the summary's apps checked; the checked apps become the summary's feed. */
class ChooseBatchedApps(private val feed: Feed, private val apps: List<ItemInfo>) : (DialogSheet<ItemInfo>) -> Unit {
    override fun invoke(sheet: DialogSheet<ItemInfo>) {
        sheet.setTitle(sheet.getString(R.string.notification_summary_choose_apps))
        for (app in apps.sortedWith(ItemInfo.ALPHABETICAL)) {
            DialogSheet.DialogSheetDefaults.`addItem$default`(sheet, SelectionSheet.Indicator.CHECKBOX, app, app.label, null, null, null, false)
        }
        sheet.setItems(feed.getSnapshot())
        sheet.setOnSelectionChanged(false) { _, selection -> feed.setItems(selection.toList(), false) }
    }
}

/** The summary sheet's silent notifications switch (the batcher reads the key again on change). */
class IncludeSilentToggle(private val state: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) =
        state.preferences.edit().putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", checked).apply()
}

/** The summary sheet's conversations switch (the batcher reads the key again on change). */
class ExcludeConversationsToggle(private val state: NotificationState) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) =
        state.preferences.edit().putBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", checked).apply()
}

/** The summary sheet's cancel button: the summary stays off. */
class SummaryCancelAction(private val state: NotificationState) : (View) -> Unit {
    override fun invoke(view: View) = state.batcher.setBatchingActive(false)
}

/** The summary sheet's confirm button, offered while the listener runs a batcher: turns the summary on. */
class SummaryConfirmAction(private val state: NotificationState, private val listener: NotificationListener) : (View) -> Unit {
    override fun invoke(view: View) {
        if (listener.batchController != null) state.batcher.setBatchingActive(true)
    }
}

/** The summary sheet's button without listener access: opens the system's notification access screen. */
class RequestNotificationAccessAction(private val state: NotificationState) : (View) -> Unit {
    override fun invoke(view: View) = state.notificationSettings.showDialog()
}
