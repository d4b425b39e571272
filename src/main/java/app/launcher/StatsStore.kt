package app.launcher

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * One phone-overuse survey session: the week's app usage from [usageRepository], the dialog
 * manager that shows the survey prompt ([surveyPrompts]) and the [scope] its follow-up runs on.
 * Built by [OveruseSurveyManager.createSession]. It also holds what [UsageAggregator] counts: the
 * launches that the launcher recorded (Record table, ActionDispatcher), the launcher's items and
 * the device's screen-on periods.
 */
class StatsStore(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val usageRepository: UsageRepository,
    @JvmField val surveyPrompts: ItemPickerActions,
    @JvmField val scope: CoroutineScope
) : KoinComponent {
    /** The haptic tick that a countdown plays on its label (CountdownUpdateListener). */
    @JvmField val feedback = VibrationChecker(context)

    /**
     * Shows the survey prompt again, with the week's usage as it is now, on [scope]. The session
     * reads its usage itself: the [screen] and [refs] that StatsRefresher hands over are not needed.
     */
    fun refresh(screen: ScreenNode, refs: ClassRefs) {
        scope.launch { overuseSurveyCoroutine(this@StatsStore) }
    }

    private val model: AssistantSettings get() = get()

    /** The plain launches of launcher items. */
    val recordStore: RecordStore get() = get<Database>().recordStore()

    /** The launches that waited for the user's yes in the morning-mode prompt. */
    val pendingItems = PendingItems()

    /** The device's screen-on periods. */
    val usageLoader = UsageLoader()

    /** The launcher's items by id, all of them (hidden ones too). */
    val itemMap = ItemMap()

    /** The items by id as the pending launches look their packages up. */
    val packageUserKeys: Map<RemovalEvent, ItemInfo> by lazy { itemMap.snapshot() }

    /** The items hidden from the app list: left out of the counts unless all are asked for. */
    val ignoredItems = IgnoredItems()

    /** The launcher item of a package and profile. */
    val itemResolver = ItemResolver()

    /** Hears the survey's end. */
    val listener = Listener()

    inner class Listener {
        /** Records that the survey was completed. */
        fun completed() = prefs.edit().putBoolean("overuse_survey_completed", true).apply()
    }

    inner class PendingItems {
        fun findPending(from: Long, to: Long): Array<UsageItem> = get<Database>().recordStore().findPending(from, to)
    }

    inner class UsageLoader {
        fun create() = ScreenUsage(context)
    }

    inner class ItemMap {
        fun snapshot(): Map<RemovalEvent, ItemInfo> = model.sortedItems.associateBy { it.itemId }
    }

    inner class IgnoredItems {
        fun snapshot() = Hidden(get<FavoritesRepository>().blacklist().map { UsageApp(it) })
    }

    class Hidden(private val items: List<LauncherItem>) {
        fun ignored(): List<LauncherItem> = items
    }

    inner class ItemResolver {
        /** The launcher's own items (its settings and actions) are excluded from the ranking. */
        fun resolve(key: PackageUser): LauncherItem? = model.sortedItems.firstOrNull { it.itemKey == key }?.let {
            if (key.packageName == context.packageName) ExcludedApp(it) else UsageApp(it)
        }
    }

    enum class EventType { ITEM, PENDING }

    /** An item's launch ([EventType.ITEM]) or confirmed launch ([EventType.PENDING]) at [time]. */
    class ItemEvent(val key: PackageUser, val time: Long, val type: EventType)

    /** An item's counts: plain launches, confirmed launches and the time of use that followed them; most launches first. */
    class CountComparator : Comparable<CountComparator> {
        var count = 0
        var other = 0
        var total = 0L

        override fun compareTo(other: CountComparator): Int =
            compareValuesBy(this, other, { it.count }, { it.other }, { it.total })
    }

    /** An item's place ([rank], from 0) and counts in the usage ranking. */
    class BucketMapperResult(val item: LauncherItem, val rank: Int, val count: Int, val other: Int, val time: kotlin.time.Duration)

    /** A screen-on period: from [start], [duration] milliseconds long. */
    class UsagePeriod(val start: Long, val duration: Long)

    /** The screen-on periods that UsageStatsManager reports (none without usage access). */
    class ScreenUsage(private val context: Context) {
        fun fetchUsage(from: Long, to: Long): List<UsagePeriod> {
            val events = context.getSystemService(UsageStatsManager::class.java)?.queryEvents(from, to) ?: return emptyList()
            val periods = ArrayList<UsagePeriod>()
            val event = UsageEvents.Event()
            var on: Long? = null
            while (events.getNextEvent(event)) {
                when (event.eventType) {
                    UsageEvents.Event.SCREEN_INTERACTIVE -> if (on == null) on = event.timeStamp
                    UsageEvents.Event.SCREEN_NON_INTERACTIVE -> on?.let { periods += UsagePeriod(it, event.timeStamp - it); on = null }
                }
            }
            on?.let { periods += UsagePeriod(it, to - it) }
            return periods
        }
    }
}

/** A launcher item as the usage ranking hands it on: its label, ids and package. */
open class UsageApp(@JvmField val info: ItemInfo) : LauncherItem {
    override fun applyState(itemState: ItemState, z: Boolean) = Unit
    override fun getIcon(): LauncherIcon? = null
    override fun getId(): Long = info.itemId.combinedId().toLong()
    override fun getTitle(): String = info.label
    override fun isLocked() = false
    override fun isSelected() = false
    override fun isVisible() = true
    override fun refresh() = Unit
    override fun reset() = Unit
    override fun getComponent(): PackageUser = info.itemKey
    override fun getUser(): RemovalEvent = info.itemId
    override fun loadIcon(context: Context): LocalDrawable? = info.loadIcon(context)?.let { LocalDrawable(it) }
    override fun equals(other: Any?) = other is UsageApp && other.info.itemId == info.itemId
    override fun hashCode() = info.itemId.hashCode()
}

/** An item that the usage ranking leaves out. */
interface ExcludedItem

class ExcludedApp(info: ItemInfo) : UsageApp(info), ExcludedItem

/** The package name, as the usage ranking names an item's package. */
val PackageUser.name: String get() = packageName
