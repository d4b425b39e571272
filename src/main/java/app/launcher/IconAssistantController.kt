package app.launcher

import app.launcher.ItemInfo as LauncherItem
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coordinates the icon assistant: fetches the assistant, runs the
 * [AssistantRunner] pipeline for launcher items and keeps the enabled state
 * in sync with the preferences and the analytics tracker.
 */
class IconAssistantController(
    internal val repository: AssistantRepository,
    private val settings: AssistantSettings,
    private val analytics: AnalyticsTracker,
    val prefs: SharedPreferences,
    internal val config: IconAssistantConfig,
) : AnalyticsTracker.AssistantListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Cached copy of isEnabled(), kept current by the two listeners registered in init; it is
     * initialised before init runs, so the listeners never see an unset value.
     */
    var enabled: Boolean = isEnabled()
        private set

    init {
        // notifyListener = false skips an immediate callback, since enabled was already computed
        // just above.
        analytics.addListener(this, notifyListener = false)
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /** Whether the feature is configured on (analytics supported + preference). */
    fun isEnabled(): Boolean =
        prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false) && analytics.isEnabled()

    /**
     * Runs the assistant task for [runOnDispatcher] on the default dispatcher.
     */
    suspend fun fetchAssistantDispatched(
        runOnDispatcher: Boolean,
    ): Collection<ResourceIconSource> =
        withContext(Dispatchers.Default) {
            IconAssistantRunner.runAssistantTask(this@IconAssistantController, runOnDispatcher)
        }

    /** The icons the assistant would set (IconPackController's custom icons), off the main thread. */
    suspend fun loadCustomIcons(runOnDispatcher: Boolean): Collection<ResourceIconSource> =
        fetchAssistantDispatched(runOnDispatcher)

    /** The icons the assistant would set, whether or not auto apply is on. */
    suspend fun getCustomIcons(): Collection<ResourceIconSource> =
        IconAssistantRunner.runAssistantTask(this, false)

    /**
     * Fetch the assistant and run the icon-resolution pipeline. Only runs when
     * the assistant is enabled and the auto-apply preference is set.
     */
    suspend fun fetchAssistants(): Collection<ResourceIconSource> {
        // Disabled or auto-apply off both yield an empty result instead of an error.
        if (!enabled) return emptyList()
        if (!prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)) {
            return emptyList()
        }
        val assistant = repository.fetchAssistant() ?: return emptyList()
        val runner = AssistantRunner(
            assistant, config.resolver, config.binder, config.listener, config.validator
        )
        return runner.run()
    }

    /**
     * Fetch one [ResourceIconSource] per item in [items]. Items without any
     * result are left out of the map.
     */
    suspend fun fetchAssistantResults(
        items: Collection<LauncherItem>,
    ): Map<LauncherItem, ResourceIconSource> {
        // With no assistant available, the result is empty for every item.
        val assistant = repository.fetchAssistant() ?: return emptyMap()
        // LinkedHashMap keeps the result in the same order as items.
        val out = LinkedHashMap<LauncherItem, ResourceIconSource>()
        for (item in items) {
            // A fresh runner per item keeps any state in one item's run from leaking into the
            // next.
            val runner = AssistantRunner(
                assistant, config.resolver, config.binder, config.listener, config.validator
            )
            val assistantItems = withContext(Dispatchers.Default) {
                runner.runForItem(item)
            }
            // Items with no result are left out; when several results come back, only the first is
            // kept.
            if (assistantItems.isNotEmpty()) {
                out[item] = assistantItems.first()
            }
        }
        return out
    }

    /**
     * Recomputes from the preference and analytics support rather than trusting the event, so a
     * null event is handled the same way.
     */
    override fun onFlagsChanged(event: Account2.Flags?) {
        enabled = isEnabled()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the enabled key affects the cached flag; the auto-apply key is read fresh on each
        // fetchAssistants call, so it needs no caching here.
        if (key == "dralalio.launcher.key.ICON_ASSISTANT_ENABLED") {
            enabled = isEnabled()
        }
    }

    /**
     * Run [assistant] for [item] when the assistant is enabled; otherwise
     * returns an empty list.
     */
    suspend fun applyAssistant(
        item: LauncherItem,
        assistant: Assistant,
    ): Collection<ResourceIconSource> {
        // The enabled flag is read on the main thread.
        if (!withContext(Dispatchers.Main) { enabled }) return emptyList()
        val runner = AssistantRunner(
            assistant, config.resolver, config.binder, config.listener, config.validator
        )
        return withContext(Dispatchers.Default) { runner.runForItem(item) }
    }
}
