package app.launcher

import kotlin.time.Duration.Companion.milliseconds

class UsageAggregator(
  private val store: StatsStore,
  private val startTime: Long,
  private val endTime: Long,
  private val maxCount: Int,
  private val includeAll: Boolean,
) {

  /**
   * Ranks items by the usage time that follows their events, most used first.
   */
  suspend operator fun invoke(): List<StatsStore.BucketMapperResult> {


    // Load resources necessary for counting
    val items = store.recordStore.findRecords(startTime, endTime)
    val pending = store.pendingItems.findPending(startTime, endTime)
    val usage = store.usageLoader.create().fetchUsage(startTime, endTime)
    val itemMap = store.itemMap.snapshot()

    // Tag each event with its item key, time and type
    val itemsPlus = ArrayList<StatsStore.ItemEvent>(pending.size + items.size)
    pending.forEach {
      itemsPlus += StatsStore.ItemEvent(
        it.itemKey(store.packageUserKeys),
        it.time,
        StatsStore.EventType.PENDING
      )
    }
    items.forEach {
      // Records whose key is missing from the snapshot are dropped.
      val itemKey = itemMap[it.itemKey]?.itemKey
      val itemPlus = if (itemKey != null)
        StatsStore.ItemEvent(itemKey, it.time, StatsStore.EventType.ITEM) else null
      if (itemPlus != null) itemsPlus += itemPlus
    }

    // Sort records by time
    itemsPlus.sortBy { it.time }

    // Attribute the usage between consecutive events to the earlier event's item
    val usageIt = usage.iterator()
    val partitionedCounts = mutableMapOf<PackageUser, StatsStore.CountComparator>()

    if (itemsPlus.isNotEmpty() && usage.isNotEmpty()) {
      var lastItem = itemsPlus.first()
      var lastUsage = usageIt.next()

      // Only gaps from 3 seconds to 3 hours are counted
      val duration = 3_000L..10_800_000L

      // Each event is charged for the time until the next event, so the final event never receives
      // a count.
      for (i in 1 until itemsPlus.size) {
        val item = itemsPlus[i]
        val time = lastItem.time

        // Skip usage periods that end before event time
        while (usageIt.hasNext() &&
          lastUsage.start + lastUsage.duration <= time
        ) {
          lastUsage = usageIt.next()
        }

        // End of the usage period overlapping the event, capped at the next event
        val usageStart = lastUsage.start
        val usageEnd = lastUsage.duration + usageStart
        // A gap counts only if the usage period still covers the earlier event; otherwise no time
        // is credited. Example: usage 1_000..6_000, event at 2_000, next at 9_000 gives end 6_000,
        // elapsed 4_000.
        val end = if (usageStart <= time && usageEnd >= time) {
          if (item.time < usageEnd) item.time else usageEnd
        } else null

        // An entry is created even when no time is counted, so an item can appear with zero
        // counts.
        val counts = partitionedCounts.getOrPut(lastItem.key) { StatsStore.CountComparator() }
        if (end != null) {
          val elapsed = end - time
          require(elapsed >= 0L)
          // Gaps under 3 seconds or over 3 hours are dropped entirely, not clipped.
          if (elapsed in duration) {
            when (lastItem.type) {
              StatsStore.EventType.ITEM -> counts.count++
              StatsStore.EventType.PENDING -> counts.other++
            }
            counts.total += elapsed
          }
        }
        lastItem = item
      }

      val mapper = BucketMapper(store, includeAll, store.ignoredItems.snapshot().ignored().toSet())

      return partitionedCounts.entries
        .sortedByDescending { it.value } // sort by counts, highest first
        .asSequence()
        .mapNotNull(mapper)
        .take(maxCount)
        .toList()
    }

    return emptyList()
  }

  /**
   * Turns an item's counts into a ranked result, or null for unknown, excluded or ignored items.
   */
  private class BucketMapper(
    private val store: StatsStore,
    private val full: Boolean,
    private val ignored: Set<LauncherItem>,
  ) : (Map.Entry<PackageUser, StatsStore.CountComparator>) -> StatsStore.BucketMapperResult? {
    /**
     * Ranks are handed out in call order, so they stay consecutive only because the sequence is
     * consumed in sorted order.
     */
    private var rank = 0

    override fun invoke(it: Map.Entry<PackageUser, StatsStore.CountComparator>): StatsStore.BucketMapperResult? {
      val (key, v) = it
      // Entries with an empty name are never resolved.
      if (key.name.isNotEmpty()) {
        val item = store.itemResolver.resolve(key)
        if (item != null && item !is ExcludedItem && (full || item !in ignored)) {
          return StatsStore.BucketMapperResult(item, rank++, v.count, v.other, v.total.milliseconds)
        }
      }
      return null
    }
  }
}
