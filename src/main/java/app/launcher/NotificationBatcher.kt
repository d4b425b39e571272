/*
 * Holds back notifications from other apps into timed batches. Each notification that passes the
 * filters is snoozed through the listener, and one summary notification (id 0, posted by this
 * package) stands in for the batch until the next batch time. That time is derived from a stored
 * last-check timestamp. loadSnoozedNotifications reads the snoozed items back on the IO
 * dispatcher; batchAndPost turns that list into summary text. The fields summaryPosted,
 * reminderMode and batchedKeys record what the current summary shows, and cancelBatchSummary
 * resets them. Feed and preference changes recompute the filters and rerun refreshSnoozes, and
 * setBatchingActive(false) unregisters both listeners.
 */
package app.launcher

import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import android.database.SQLException
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.format.DateUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.savesystem.NotificationHistoryDao
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When resetCheckTime is true, construction stamps the current time as the last check time, which
 * moves the next batch time about six hours ahead. The class also registers itself as a feed
 * observer and a preference listener.
 */
@TargetApi(Build.VERSION_CODES.O)
internal class NotificationBatcher(
    val listener: NotificationListener,
    resetCheckTime: Boolean,
    private val prefs: SharedPreferences,
    private val scope: CoroutineScope,
    private val batchObserver: Client,
    private val appSettings: AppSettings,
    private val timeFormatter: ClockTextSource,
    private val database: NotificationHistoryDao,
    private val eventBus: EventBus,
    private val pickerActions: ItemPickerActions,
    val context: Context,
    val batchConfig: Navigator,
) : ShortcutObserver, SharedPreferences.OnSharedPreferenceChangeListener,
    OnboardingCallback {
    /**
     * True from postSummary until cancelBatchSummary. addEntry checks it to choose between
     * rebuilding the summary and posting a new one, and canShowTutorial checks it too.
     */
    private var summaryPosted: Boolean = false
    /**
     * Copies the reminder argument of the last postSummary call. True means the clock-style
     * summary that counts down to the next batch is showing; false means the inbox "arrived"
     * summary is showing.
     */
    private var reminderMode: Boolean = false
    /**
     * Optional callback, told about each entry that addEntry or snoozeBatched batches.
     */
    var batchObserverItems: ItemsAction? = null
    /**
     * Package names of the entries listed in the current inbox summary. addEntry only rebuilds the
     * summary when a newly batched package is missing from this list.
     */
    private val batchedKeys = ArrayList<String>()
    /**
     * The sorted active list from the last loadSnoozedNotifications call; snoozeBatched searches
     * it for group siblings.
     */
    private var activeNotifications: List<NotificationEntry> = emptyList()
    private val notificationManager = NotificationManagerCompat.from(context)
    private val feed: Feed = batchObserver.source
    /**
     * Package/user pairs of the feed's items. Unless the silent rule applies, shouldBatch batches
     * an entry only if its key is in this set.
     */
    private var batchingUserKeys = computeBatchKeys()

    /**
     * Read once here and re-read by onSharedPreferenceChanged, with the same default of false.
     */
    private var batchSilentNotifications =
        prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
    /**
     * Defaults to true, so conversations stay out of batches unless the preference turns this off.
     */
    private var excludeConversations =
        prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true)

    /**
     * Holds the deferred entries from loadSnoozedNotifications plus the entries added by
     * snoozeBatched. addEntry compares a reposted entry against this list by equality.
     */
    private val snoozedNotifications = ArrayList<NotificationEntry>()

    /**
     * list holds the sorted, non-deferred snoozed entries; deferred holds those whose stored code
     * is -3, -2 or -1 and whose stored seenTime equals the notification's when.
     */
    internal class BatchResult(
        val list: List<NotificationEntry>,
        val deferred: List<NotificationEntry>,
    )

    /**
     * Callback for entries as they are batched.
     */
    interface ItemsAction {
        fun onBatched(item: NotificationEntry)
        fun onSnoozeRestored(item: NotificationEntry)
    }

    /**
     * resetCheckTime is handled first, so every later nextBatchTime call sees the new timestamp.
     */
    init {
        if (resetCheckTime) {
            saveLastCheckTime()
        }

        val batched = @Suppress("UNCHECKED_CAST") (listener.queues.getNotifications() as List<NotificationEntry>)
        // The snoozed items load on IO while the loop below runs addEntry. If that loop has
        // already posted a summary, the summaryPosted check keeps this coroutine from posting a
        // second one.
        scope.launch {
            val result = withContext(Dispatchers.IO) { loadSnoozedNotifications() }
            val list = result.list
            snoozedNotifications.addAll(result.deferred)
            if (list.isNotEmpty() && !summaryPosted) {
                val now = System.currentTimeMillis()
                // Once the batch time has passed, the inbox summary lists the snoozed items.
                // Before then, a reminder with no text is posted instead.
                if (now > nextBatchTime(now)) {
                    batchAndPost(list, true)
                } else {
                    postSummary(null, true, hasConversation = false)
                }
            }
        }
        // Each notification now in the listener's queue goes through the same filters as a new
        // arrival.
        for (entry in batched) {
            addEntry(entry)
        }
        // Registration comes after the initial pass, so feed and preference callbacks never see a
        // half-built batcher.
        batchObserver.addListener(this)
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Passing true does nothing; only false has an effect.
     */
    fun setBatchingActive(value: Boolean) {
        if (!value) {
            // On API 30 and above, turning batching off withdraws the summary and re-snoozes the
            // saved items for 1 ms, so the system releases them right away. The listeners are
            // removed whenever batching is turned off.
            if (SdkLevels.atLeastApi30) {
                cancelBatchSummary()
                // The snoozed list is read on IO, and each item is then re-snoozed for 1 ms from
                // the calling scope.
                scope.launch {
                    val pair = withContext(Dispatchers.IO) { loadSnoozedNotifications() }
                    for (item in pair.list) {
                        listener.snoozeNotification(item.key, 1)
                    }
                }
            }
            batchObserver.removeListener(this)
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    /**
     * Stores the current time under the key that nextBatchTime reads.
     */
    private fun saveLastCheckTime() {
        val now = System.currentTimeMillis()
        prefs.edit { putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now) }
    }

    /**
     * Resolves each feed item's user serial to a handle through appSettings. Duplicate
     * package/user pairs collapse in the returned set.
     */
    private fun computeBatchKeys(): Set<PackageUserKey> {
        val source = feed.items
        val list = ArrayList<PackageUserKey>(source.size)
        for (item in source) {
            list.add(PackageUserKey(item.itemKey.packageName, appSettings.getHandleForSerial(item.itemKey.user)))
        }
        return list.toSet()
    }


    companion object {

        /**
         * shouldBatch rejects these packages outright, in addition to any package starting with
         * "com.android".
         */
        val ignoredPackages = setOf(
            "dralalio.launcher",
            "android",
            "com.samsung.android.app.smartcapture",
            "com.google.android.flipendo"
        )

        /**
         * These are compared with an entry's categoryName; a matching category is never batched.
         */
        val excludedCategories = setOf(
            Notification.CATEGORY_ALARM,
            Notification.CATEGORY_CALL,
            Notification.CATEGORY_TRANSPORT,
            Notification.CATEGORY_SYSTEM,
            "stopwatch",
        )

        /**
         * Evaluated once, when the companion object is created: 24 h (86,400,000 ms) on API 30 and
         * above, 6 h (21,600,000 ms) below. addEntry snoozes each batched entry for this long.
         */
        val SNOOZE_DURATION: Long = if (SdkLevels.atLeastApi30) {
            24 * DateUtils.HOUR_IN_MILLIS
        } else {
            6 * DateUtils.HOUR_IN_MILLIS
        }
    }

    /**
     * Cancels the id-0, null-tag notification that postSummary posts. It then tells the event bus
     * to re-check canShowTutorial, which is now false, and empties batchedKeys. reminderMode is
     * left unchanged.
     */
    private fun cancelBatchSummary() {
        notificationManager.cancel(null, 0)
        summaryPosted = false
        eventBus.updatePrompt(
            Tutorial.NOTIFICATION_BATCH_ARRIVED,
            this,
        )
        batchedKeys.clear()
    }

    /**
     * Callers run this on the IO dispatcher. It also replaces activeNotifications with the sorted
     * active list. Below API 26, or when reading the snoozed list fails, it returns two empty
     * lists. SecurityException and OutOfMemoryError are swallowed silently; other exceptions are
     * reported first.
     */
    internal fun loadSnoozedNotifications(): BatchResult {
        val items: Array<StatusBarNotification> = if (!SdkLevels.atLeastApi26) {
            emptyArray()
        } else {
            try {
                listener.snoozedNotifications
            } catch (e: SecurityException) {
                null
            } catch (e: OutOfMemoryError) {
                null
            } catch (e: Exception) {
                ErrorReporter.report(e)
                null
            } ?: emptyArray()
        }

        if (items.isEmpty()) {
            return BatchResult(emptyList(), emptyList())
        }

        val active = ArrayList<NotificationEntry>(items.size)
        val missedItems = ArrayList<NotificationEntry>()
        for (item in items) {
            // The batcher's own summary never counts as a batched item.
            if (isOwnNotification(item)) {
                continue
            }

            // A database failure is logged and treated as "no record", so details are then built
            // from the live notification with an empty Ranking.
            val record = try {
                database.lookup(item.key)
            } catch (e: SQLException) {
                CrashLogger.logException(e)
                null
            }

            val importance = record?.rank
            // With a stored record, the details come from its saved fields. The foreground flag is
            // masked out of record.flags, and a missing color becomes transparent.
            val listenerDetails = if (record != null) {
                NotificationDetails(
                    true,
                    false,
                    false,
                    record.appKey,
                    record.title,
                    record.text,
                    (record.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0,
                    record.color ?: Color.TRANSPARENT,
                    emptyList(),
                    emptyList(),
                    record.category,
                    null
                )
            } else {
                NotificationDetails(item, NotificationListenerService.Ranking())
            }

            val entry = NotificationEntry(context, item, listenerDetails, true, 8)

            // Entries stored with one of these removal codes may belong to the deferred list
            val missed = importance == -3 || importance == -2 || importance == -1

            // record is non-null here because importance was read from it. The entry counts as
            // deferred only if the app has not reposted it: for example, a stored seenTime of 1000
            // against a when of 1000 goes to the deferred list, while a when of 2000 goes to the
            // active list.
            if (missed && record!!.seenTime == (item.notification.`when`)) {
                missedItems.add(entry)
            } else {
                active.add(entry)
            }
        }

        // Sorted by NotificationEntry's natural ordering.
        active.sort()
        activeNotifications = active

        return BatchResult(active, missedItems)
    }

    /**
     * Returns true when the entry was batched, or cancelled as a repost of a deferred entry.
     * Returns false for the summary itself, for entries that fail the filters, and when snoozing
     * throws.
     */
    fun addEntry(entry: NotificationEntry): Boolean {
        val own = isOwnNotification(entry.statusBarNotification)

        // If the batcher's own summary reappears before the batch time, it is snoozed until that
        // time; for example, now 10:00 with next time 13:00 gives 10,800,000 ms. After the batch
        // time, a reminder summary is replaced with the inbox summary.
        if (own) {
            val now = System.currentTimeMillis()
            val nextTime = nextBatchTime(now)
            if (nextTime > now) {
                listener.snoozeNotification(entry.key, nextTime - now)
            } else if (reminderMode) {
                cancelBatchSummary()
                scope.launch {
                    val pair = withContext(Dispatchers.IO) { loadSnoozedNotifications() }
                    batchAndPost(pair.list, false)
                }
            }

            return false
        }

        // A match that keeps the same when timestamp is the same deferred notification shown
        // again, so it is cancelled. A match with a different when leaves the list and is then
        // handled as a new entry.
        val snoozed = snoozedNotifications.firstOrNull { it == entry }
        if (snoozed != null) {
            snoozedNotifications.remove(snoozed)
            if (snoozed.androidNotification.`when` == entry.androidNotification.`when`) {
                listener.cancelNotification(snoozed.key)
                return true
            }
        }

        if (!shouldBatch(entry)) {
            return false
        }

        try {
            // The entry is snoozed for SNOOZE_DURATION and dismissed with code -4. If the inbox
            // summary is already up, it is rebuilt only for a package it does not yet list.
            // Otherwise a reminder summary is posted. Any exception is reported, and the observer
            // is not told.
            listener.snoozeNotification(entry.key, SNOOZE_DURATION)
            listener.dismissEntry(entry, -4)
            if (summaryPosted && !reminderMode) {
                if (!batchedKeys.contains(entry.packageName)) {
                    scope.launch {
                        val pair = withContext(Dispatchers.IO) { loadSnoozedNotifications() }
                        batchAndPost(pair.list, false)
                    }
                }
            } else {
                postSummary(null, true, hasConversation = false)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return false
        }

        batchObserverItems?.onBatched(entry)

        return true
    }

    /**
     * reapply chooses dismissal code -1 over -2. The entry goes into snoozedNotifications so that
     * addEntry can recognise its repost. On API 30 and above it is snoozed for 1 ms, so the system
     * releases it almost at once.
     */
    private fun snoozeBatched(entry: NotificationEntry, reapply: Boolean) {
        listener.dismissEntry(
            entry,
            if (reapply) {
                -1
            } else {
                -2
            },
        )

        snoozedNotifications.add(entry)

        if (SdkLevels.atLeastApi30) {
            listener.snoozeNotification(entry.key, 1)
        }

        batchObserverItems?.onBatched(entry)

        // Snooze the matching entry of the same group as well
        if (!reapply && entry.groupKey != null && !entry.isGrouped) {
            // The first other entry from activeNotifications with the same package and group key
            // is taken, but only if it is grouped. Because that sibling is grouped, the recursive
            // call skips this block and the recursion stops after one level.
            val group = activeNotifications
                .filter { it.packageName == entry.packageName && it != entry && it.groupKey == entry.groupKey }
                .firstOrNull()
                ?.takeIf { it.isGrouped }

            if (group != null) {
                snoozeBatched(group, reapply = false)
            }
        }
    }

    /**
     * Titles that are null are skipped, and only the first three are joined with ", ". For
     * example, titles A, null, B, C, D give "A, B, C". An empty list leaves batchedKeys empty and
     * posts nothing.
     */
    private fun batchAndPost(items: List<NotificationEntry>, hasConversation: Boolean) {
        batchedKeys.clear()
        if (items.isNotEmpty()) {
            for (entry in items) {
                batchedKeys.add(entry.packageName)
            }
            val names = ArrayList<String>()
            for (entry in items) {
                val name = entry.title?.toString()
                if (name != null) {
                    names.add(name)
                }
            }
            postSummary(
                names.toList()
                    .take(3)
                    .joinToString { it },
                reminder = false,
                hasConversation = hasConversation
            )
        }
    }

    /**
     * Matches only the summary that postSummary posts: id 0, this package, and this process's
     * user.
     */
    fun isOwnNotification(sbn: StatusBarNotification): Boolean {
        return sbn.id == 0 &&
            sbn.packageName == "dralalio.launcher" &&
            sbn.user == Process.myUserHandle()
    }

    /**
     * The checks run in order: exclusions first, then the silent rule, then feed membership. For
     * example, with silent batching on, a non-conversation entry of priority 2 is batched even if
     * its app is not in the feed.
     */
    private fun shouldBatch(item: NotificationEntry): Boolean {
        if (item.isConversation && excludeConversations) {
            return false
        }

        if (!item.isClearable) {
            return false
        }

        if (item.statusBarNotification.isOngoing) {
            return false
        }

        if (item.packageName.startsWith("com.android")) {
            return false
        }

        if (ignoredPackages.contains(item.packageName)) {
            return false
        }

        val category = item.categoryName
        if (category != null && excludedCategories.contains(category)) {
            return false
        }

        if (batchSilentNotifications && item.priorityLevel <= 2 &&
            !item.isConversation
        ) {
            return true
        }

        return batchingUserKeys.contains(item.getPackageUserKey(appSettings))
    }

    /**
     * Whether [item] falls under silent batching: it is on, and the item is a low-priority
     * notification that is not a conversation (the rule `shouldBatch` applies first).
     */
    fun isSilent(item: NotificationItem): Boolean =
        batchSilentNotifications && item.priorityLevel <= 2 && !item.isConversation

    /**
     * The channel is prepared and created before the builder uses the "batch_reminder" channel id.
     */
    private fun postSummary(text: String?, reminder: Boolean, hasConversation: Boolean) {
        val channelName = context.getString(R.string.notification_summary)
        prepareChannels()
        val channel = createChannel(channelName)
        registerKnownChannel(channel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationBuilder(context, "batch_reminder")
        val notification = builder.notification

        // The reminder variant's title is getArrivalSummary, which is null once the batch time has
        // passed. The inbox variant sets when to the next batch time and opens the batched list
        // when tapped; the PendingIntent is immutable on API 31 and above.
        if (reminder) {
            notification.icon = R.drawable.ic_clock_niagara_river
            builder.setContentTitle(NotificationBuilder.text(getArrivalSummary()))
            builder.setOngoing(false)
        } else {
            notification.icon = R.drawable.ic_inbox_niagara_river
            builder.setContentTitle(NotificationBuilder.text(context.getText(R.string.notification_summary_arrived)))
            notification.`when` = nextBatchTime(System.currentTimeMillis())
            builder.setOngoing(true)

            val intent = Intent(context, BatchedNotificationsActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    if (SdkLevels.atLeastApi31) PendingIntent.FLAG_IMMUTABLE else 0
                )
            )
        }
        // The summary is marked as a group summary for reminders and for batches flagged as
        // conversations.
        if (reminder || hasConversation) {
            builder.setGroupSummary(true)
        }
        builder.setContentText(NotificationBuilder.text(text))
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.priority = Notification.PRIORITY_HIGH
        builder.category = Notification.CATEGORY_REMINDER
        builder.setShowWhen(false)
        builder.visibility = 0
        builder.color = ContextCompat.getColor(context, R.color.niagara_river)

        // Id 0 is what isOwnNotification and cancelBatchSummary rely on. Posting sets the state
        // and then asks the event bus to re-check the tutorial card.
        notificationManager.notify(0, builder.build())
        summaryPosted = true
        reminderMode = reminder
        eventBus.updatePrompt(
            Tutorial.NOTIFICATION_BATCH_ARRIVED,
            this,
        )
    }

    /**
     * With no stored time, defaultTime is used and the current time is saved. The result is the
     * last check time plus 6 hours, or plus 7 hours from minute 30 on, rounded down to the hour in
     * the default time zone. For example, 09:10 gives 15:00 and 09:45 gives 16:00, so the result
     * is always between 5.5 and 6.5 hours after the last check.
     */
    private fun nextBatchTime(defaultTime: Long): Long {
        val lastCheckTime = prefs.getLong(
            "dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME",
            defaultTime
        )
        if (lastCheckTime == defaultTime) {
            // Set time on first run
            saveLastCheckTime()
        }

        val cal = Calendar.getInstance()
        cal.timeInMillis = lastCheckTime
        cal.add(Calendar.HOUR_OF_DAY, if (cal[Calendar.MINUTE] >= 30) 7 else 6)
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        return cal.timeInMillis
    }

    /**
     * Only changes to this batcher's own feed that need no rebind trigger a recompute.
     */
    override fun onFeedChanged(
        changedFeed: Feed,
        removedItems: List<ItemInfo>,
        addedItems: List<ItemInfo>,
        updatedItems: Collection<ItemInfo>,
        changedItems: Collection<ItemInfo>,
        reloadSuggestions: Boolean,
        needsRebind: Boolean
    ) {
        if (changedFeed == feed && !needsRebind) {
            batchingUserKeys = computeBatchKeys()
            refreshSnoozes()
        }
    }

    /**
     * Current notifications pass through addEntry again under the new filters. Then, on API 30 and
     * above, the summary is withdrawn and every snoozed item is released after 1 ms.
     */
    private fun refreshSnoozes() {
        val batched = @Suppress("UNCHECKED_CAST") (listener.queues.getNotifications() as List<NotificationEntry>)
        for (entry in batched) {
            addEntry(entry)
        }

        if (SdkLevels.atLeastApi30) {
            scope.launch {
                val pair = withContext(Dispatchers.IO) { loadSnoozedNotifications() }
                cancelBatchSummary()
                for (item in pair.list) {
                    listener.snoozeNotification(item.key, 1)
                }
            }
        }
    }

    /**
     * Returns null after the batch time. Otherwise it returns the arrival string with the
     * formatted next time, for example 15:00 for a last check at 09:10.
     */
    fun getArrivalSummary(): String? {
        val now = System.currentTimeMillis()
        val nextTime = nextBatchTime(now)
        if (now > nextTime) {
            return null
        }
        return context.getString(R.string.notification_summary_arrives_at, timeFormatter.formatTime(nextTime))
    }

    /**
     * require throws IllegalArgumentException for any other event. The card is shown only while
     * the inbox summary is up.
     */
    override fun canShowTutorial(event: Tutorial): Boolean {
        require(event == Tutorial.NOTIFICATION_BATCH_ARRIVED)
        return summaryPosted && !reminderMode
    }

    /**
     * The card's button opens the batched list from batchConfig's destination, launched in the
     * batcher's scope.
     */
    override fun createCard(
        event: Tutorial,
        state: TutorialHsi.Builder
    ): TutorialHsi {
        require(event == Tutorial.NOTIFICATION_BATCH_ARRIVED)
        return CardFactory.create(
            state.context,
            state,
            R.string.notification_summary_arrived,
            null,
            R.string.button_show,
            null,
            R.drawable.ic_inbox_niagara_river,
            0
        ) { state, v ->
            val opener = BatchListOpener(this, null, batchConfig.destination)
            scope.launch {
                opener.open(this@NotificationBatcher)
            }
        }
    }

    /**
     * Only these two keys are handled; each is re-read with the same default used at construction,
     * and then snoozes are refreshed.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS") {
            batchSilentNotifications =
                prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
            refreshSnoozes()
        } else if (key == "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH") {
            excludeConversations =
                prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true)
            refreshSnoozes()
        }
    }

    /**
     * Shortcut item changes do not affect batching.
     */
    override fun onItemsChanged(
        added: Set<ItemInfo>,
        updated: Set<ItemInfo>,
        removed: Set<ItemInfo>
    ) {
    }
}

/**
 * The action of the batcher's "notifications arrived" card: opens the list of batched
 * notifications from [destination], as the summary notification's content intent does.
 */
internal class BatchListOpener(
    private val batcher: NotificationBatcher,
    completion: Continuation<*>?,
    private val destination: Context,
) {
    /**
     * The task flags let the activity start from the given context even when it is not an
     * Activity.
     */
    fun open(batcher: NotificationBatcher) {
        val intent = Intent(destination, BatchedNotificationsActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        destination.startActivity(intent)
    }
}
