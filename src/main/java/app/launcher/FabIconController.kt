/*
 * Keeps a launcher's floating action button in step with its settings: it picks the button's icon
 * from preferences and the first tap item, and it can animate a coin flip on the button.
 * updateIcon is the only method that writes the icon. It runs at construction, through refresh,
 * and whenever the integration state flow emits while the first tap item is a type 1 search item.
 * Each run ends by recomputing labelVisible and asking iconUpdater to update stateCallback, so
 * labelVisible is current only after that call. The controller registers with the core's release
 * handler, whose release call drops any held wakeLock handle.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.dynamicanimation.animation.SpringForce
import dralalio.launcher.core.LauncherCore
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.util.SwitchCaseException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * scope and launcherCore are used only in init, to start the collector and to register for
 * release; the other dependencies are kept as fields.
 */
class FabIconController(
    private val stateCallback: ScreenNode,
    private val iconTarget: IconTarget,
    scope: CoroutineScope,
    private val itemPickerActions: ItemPickerActions,
    private val settingsRepo: ColorScheme,
    val providerFactory: FontManager,
    private val launcherSettings: NougatSupport,
    val dispatcher: IconPackManager,
    val context: Context,
    val preferences: SharedPreferences,
    private val iconUpdater: Sorter,
    @JvmField val resolverHolder: FavoritesRepository,
    private val launcherState: AnalyticsTracker,
    private val iconLoader: IntegrationSwitch,
    @JvmField val resultHandler: Importer,
    private val searchHandler: Options,
    val iconFactory: AppResources,
    private val ioScope: Analytics,
    private val featureFlags: FeatureFlags,
    launcherCore: LauncherCore
) : LauncherCore.Releasable {

    // spring settings, created on first use
    val stateFlow = lazy(LazyThreadSafetyMode.NONE, SpringSpecFactory)
    /**
     * True unless the first tap item is a PreferenceItem while launcherState reports disabled.
     */
    var labelVisible = false
    var imageRequest: Job? = null
    /**
     * Held until release, which empties the field before it releases the handle.
     */
    var wakeLock: SoundHolder? = null

    /**
     * Serves as stateFlow's initializer, so at most one spring is built. It rests at 0, with
     * damping 0.75 (below 1, so it overshoots slightly) and stiffness 200.
     */
    object SpringSpecFactory : () -> SpringForce {
        override fun invoke() = SpringForce(0f).apply {
            setDampingRatio(0.75f)
            setStiffness(200f)
        }
    }

    /**
     * updateIcon runs before the collector starts, so the button has an icon even if the flow
     * never emits.
     */
    init {
        updateIcon()
        scope.launch {
            // collect suspends for as long as scope lives, so this coroutine never finishes on its
            // own.
            launcherSettings.integrationStateFlow.collect {
                // only search items of type 1 depend on this state
                val item = resolverHolder.fabItems().items.firstOrNull()
                if (item is SearchItem && item.searchType == 1) {
                    updateIcon()
                }
            }
        }
        launcherCore.releaseHandler.register(this)
    }

    fun updateIcon() {
        // With the button preference off, icon becomes null and the button is cleared, but the
        // label and update steps at the end still run.
        val hasGoogle = preferences.getBoolean(
            "dralalio.launcher.key.GOOGLE_BUTTON",
            false
        )
        val icon = if (hasGoogle) {
            val item =
                resolverHolder.fabItems().items.firstOrNull()
            val fabType = preferences.getInt(
                "dralalio.launcher.key.FAB_ICON_TYPE",
                1
            )
            val isAssistant = launcherSettings.isIntegrated()
            // Type 1, or any type while launcherState is disabled, derives the icon from the first
            // tap item. Types 2 and 3 show fixed or custom art instead, and any other type throws.
            val drawable = if (fabType == 1 || !launcherState.isEnabled()) {
                when {
                    // An empty tap list shows the add icon.
                    item == null -> dralalio.launcher.R.drawable.ic_add_24dp
                    item !is SearchItem -> {
                        // Known package names, matched exactly or by prefix, map to their own
                        // icons. The first branch that matches wins.
                        val pkg = item.itemKey.packageName
                        when {
                            pkg == "com.google.android.googlequicksearchbox" ||
                                    pkg == "com.google.android.apps.searchlite" -> dralalio.launcher.R.drawable.ic_google
                            pkg == "com.android.chrome" ||
                                    pkg == "org.bromite.bromite" ||
                                    pkg.startsWith("com.chrome.") -> dralalio.launcher.R.drawable.ic_chrome
                            pkg.startsWith("org.mozilla.") ||
                                    pkg.startsWith("io.github.forkmaintainers.iceraven") -> dralalio.launcher.R.drawable.ic_firefox
                            pkg == "com.duckduckgo.mobile.android" -> dralalio.launcher.R.drawable.ic_duck_duck_go
                            pkg == "com.microsoft.emmx" -> dralalio.launcher.R.drawable.ic_microsoft_edge
                            pkg.startsWith("com.opera.") -> dralalio.launcher.R.drawable.ic_opera
                            pkg.startsWith("com.vivaldi.browser") -> dralalio.launcher.R.drawable.ic_vivaldi
                            pkg.startsWith("com.brave.browser") -> dralalio.launcher.R.drawable.ic_brave
                            pkg == "ninja.sesame.app.edge" -> dralalio.launcher.R.drawable.ic_sesame_24dp
                            pkg == "com.google.android.apps.googleassistant" ||
                                    pkg == "com.google.android.apps.assistant" ||
                                    pkg == "com.amazon.dee.app" -> dralalio.launcher.R.drawable.ic_microphone
                            item is AppPackageInfo -> {
                                // Bits are tested in this order, and the first one set decides.
                                // For example, flags 0x50 has both 0x40 and 0x10 set, so it yields
                                // the globe icon, not the music note.
                                val flags = item.flags
                                if (flags and 0x40L != 0L) {
                                    dralalio.launcher.R.drawable.ic_globe
                                } else if (flags and 0x10L != 0L) {
                                    dralalio.launcher.R.drawable.ic_music_note_24dp
                                } else if (flags and 0x100L != 0L) {
                                    dralalio.launcher.R.drawable.ic_camera_24dp
                                } else if (flags and 0x400L != 0L) {
                                    dralalio.launcher.R.drawable.ic_call_24dp
                                } else if (flags and 0x2000L != 0L) {
                                    dralalio.launcher.R.drawable.ic_mail
                                } else if (flags and 0x4000L != 0L) {
                                    dralalio.launcher.R.drawable.ic_calendar_24dp
                                } else if (flags and 0x100000L != 0L ||
                                    flags and 8L != 0L ||
                                    flags and 2L != 0L) {
                                    dralalio.launcher.R.drawable.ic_book
                                } else if (flags and 4L != 0L) {
                                    dralalio.launcher.R.drawable.ic_message_circle
                                } else {
                                    dralalio.launcher.R.drawable.ic_link_diagonal
                                }
                            }
                            // Items that match no package and are neither AppPackageInfo nor
                            // PreferenceItem fall back to the link icon.
                            item !is PreferenceItem ->
                                dralalio.launcher.R.drawable.ic_link_diagonal
                            // The folder test comes before the type 2 test, so a folder always
                            // shows the folder icon.
                            FolderSupport.wallpaperAdapter.isFolder(item) ->
                                dralalio.launcher.R.drawable.ic_folder_24dp
                            item.type == 2 ->
                                dralalio.launcher.R.drawable.ic_sesame_24dp
                            else -> dralalio.launcher.R.drawable.ic_link_diagonal
                        }
                    }
                    else ->
                        when (item.searchType) {
                            // Type 1 is the only search type that reads isAssistant, which is why
                            // init re-runs this method only for that type.
                            1 -> if (isAssistant) {
                                dralalio.launcher.R.drawable.ic_sesame_24dp
                            } else dralalio.launcher.R.drawable.ic_search_24dp
                            2 -> dralalio.launcher.R.drawable.ic_calendar_24dp
                            6, 4 -> dralalio.launcher.R.drawable.ic_google
                            7 -> dralalio.launcher.R.drawable.ic_power_settings_24dp
                            3 -> dralalio.launcher.R.drawable.ic_microphone
                            18 -> dralalio.launcher.R.drawable.ic_sun_24dp
                            else -> throw SwitchCaseException(item.searchType)
                        }
                }
            } else when (fabType) {
                2 -> dralalio.launcher.R.drawable.ic_outline_niagara_no_padding
                3 -> {
                    // A missing preference becomes an empty string, which is still rendered.
                    val chars = preferences.getString(
                        "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS",
                        null
                    ) ?: ""
                    // Returns early with white text on a transparent background, so this branch
                    // repeats the label and update steps itself.
                    return iconTarget.setIcon(
                        (IconRenderer.Companion).render(
                            text = chars,
                            colors = FgBgColors(Color.WHITE, Color.TRANSPARENT),
                            fontScale = 1f,
                            bold = false,
                            typefaceProvider = providerFactory,
                            fontSizeSp = 20
                        )
                    ).also {
                        labelVisible = resolverHolder.fabItems().items.firstOrNull() !is PreferenceItem ||
                                launcherState.isEnabled()
                        iconUpdater.update(stateCallback)
                    }
                }
                else -> throw SwitchCaseException(fabType)
            }
            // The chosen resource id is resolved against context and wrapped in DrawableIcon
            // before it is handed to iconTarget.
            ContextCompat.getDrawable(context, drawable)!!.let {
                DrawableIcon(it)
            }
        } else null
        iconTarget.setIcon(icon)
        labelVisible = resolverHolder.fabItems().items.firstOrNull() !is PreferenceItem ||
                launcherState.isEnabled()
        iconUpdater.update(stateCallback)
    }

    override fun release() {
        // Reading the field and nulling it in one expression means a second release call finds
        // null and releases nothing.
        wakeLock.also { wakeLock = null }?.handle?.release()
    }

    // The home page reads these under its own names.
    val analyticsTracker: AnalyticsTracker get() = launcherState
    val dialogProvider: ItemPickerActions get() = itemPickerActions
    val analytics: Analytics get() = ioScope
    /**
     * The first read builds the spring through SpringSpecFactory, and later reads reuse it.
     */
    val springForce: SpringForce get() = stateFlow.value
    /**
     * Every key is forwarded to featureFlags.getBoolean, so each value comes from that call.
     */
    val remoteConfig = RemoteValues { featureFlags.getBoolean(it) }

    /**
     * Runs the same path as construction and the collector.
     */
    fun refresh() = updateIcon()

    /** The button's item lists: fabItems for a tap, fabSwipeItems for a fling. */
    val itemSource: FavoritesRepository get() = resolverHolder

    /** The button is set up once it shows an icon (the button preference is on). */
    val isConfigured: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false)

    /** Explains the button and offers to set it up. */
    val setupPrompt = SetupPrompt()

    inner class SetupPrompt {
        fun show() {
            // Hands the picker's default selection a FabSetupDialog bound to this controller.
            ItemPickerActions.Defaults.getSelectionDefault(itemPickerActions, FabSetupDialog(this@FabIconController))
        }
    }

    /** The coin the button flips (action 90): [CoinFlipper.result] is the side on show, true for heads. */
    val coinFlipper = CoinFlipper()
    val coinStyle = CoinStyle
    var coinFlipJob: Job? = null

    class CoinFlipper {
        /**
         * Starts at true, so the coin is taken to show heads before any flip.
         */
        val result = MutableLiveData(true)
    }

    object CoinStyle {
        /** The heads and tails drawables. */
        fun current(): Pair<Int, Int> = dralalio.launcher.R.drawable.coin_heads to dralalio.launcher.R.drawable.coin_tails
    }

    /**
     * Spins [button] about its horizontal axis in the fling's direction and lands on a random side;
     * a change from [heads] takes an extra half turn.
     */
    suspend fun flipCoin(button: FloatingActionButton, heads: Boolean, faces: Pair<Int, Int>, velocity: Float) {
        // The side is random and does not depend on the fling's speed.
        val landsHeads = Random.nextBoolean()
        // Six half turns (1080°) bring the coin back to the side it started on, and one more turns
        // it over. From heads landing on tails, that is 7 × 180 = 1260°.
        val halfTurns = 6 + if (landsHeads != heads) 1 else 0
        // A zero velocity counts as positive and spins forward.
        val direction = if (velocity < 0f) -1f else 1f
        // Suspends until the animation's end action resumes it.
        suspendCancellableCoroutine<Unit> { cont ->
            val animation = button.animate()
                .rotationXBy(direction * 180f * halfTurns)
                .setDuration(600L)
                .withEndAction { cont.resume(Unit) }
            // Cancelling the coroutine stops the animation, so the reset and image swap below are
            // skipped.
            cont.invokeOnCancellation { animation.cancel() }
        }
        // After an odd number of half turns the view is upside down. Resetting the rotation to 0
        // and swapping the image shows the landed face upright.
        button.rotationX = 0f
        button.setImageResource(if (landsHeads) faces.first else faces.second)
        // Assigning value on a MutableLiveData must happen on the main thread, so this call has to
        // run there.
        coinFlipper.result.value = landsHeads
    }

    /** Remote config values by key, as EasterEggChecker reads them. */
    fun interface RemoteValues {
        /**
         * Returns whatever featureFlags gives for key, as remoteConfig supplies it.
         */
        fun getValue(key: String): Any?
    }

    interface IconTarget {
        /**
         * A null icon clears the button, which updateIcon passes when the button preference is
         * off.
         */
        fun setIcon(icon: Drawable?)
    }

    companion object
}
