/*
 * Decides whether the music section of the home screen is shown and prompts for the Bluetooth
 * connect permission it needs. enabled requires a non-empty deviceList and
 * permissionManager.isEnabled(). allowed additionally requires a connected wired headset or A2DP
 * device. Connection state is first read from AudioManager output devices, then tracked by a
 * broadcast receiver that is registered only while enabled and between onStart and onStop. A
 * tutorial card and dialogs lead through checkMusicAccess to updateMusicAccess, which opens
 * MusicAppsSelection once the permission is granted.
 */
package app.launcher

import kotlin.jvm.functions.Function2
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Handles checking permissions requirements for and managing favorites in the music section.
 */
class MusicPermissionController(
    homeFragment: HomeFragment,
    favoritesRepository: FavoritesRepository,
    coroutineScope: CoroutineScope,
    private val context: Context,
    private val itemPicker: ItemPickerActions,
    private val permissionManager: AnalyticsTracker,
    private val appSettings: IntegrationSwitch,
    private val permissionChecker: AuthStore,
    private val dialogProvider: HomeActivityLifecycleCallbacks,
    private val homeScreen: HomeScreen,
    private val eventDispatcher: EventBus,
    private val featureFlags: FlagController,
    private val ioDispatcher: Lazy<ScreenNode.Payload>,
    private val scopeProvider: ItemPickerActions
) : BaseController(homeFragment, coroutineScope), AnalyticsTracker.AssistantListener,
    PromptSettings, OnboardingCallback, FavoritesRepository.Listener {
    /**
     * Read once at construction; onListsChanged compares against this list, and its items fill
     * visibleItems and the dot updates.
     */
    private val deviceList = favoritesRepository.deviceList
    /** The music section has items and the music permission is granted */
    var enabled = false
        private set
    /** Music section is shown: [enabled] and an audio device is connected */
    var allowed = false
        private set
    /**
     * Only fetched on API 23+, where registerReceiver lists output devices; otherwise null, and
     * the connection flags stay false until a broadcast arrives.
     */
    private val audioManager = if (SdkLevels.atLeastApi23) {
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    } else {
        null
    }
    /** Whether a device is currently connected via Bluetooth A2DP */
    private var a2dpConnected = false
    /** Whether a wired headset is currently connected */
    private var headsetPlugged = false

    /**
     * True only on API 31+ while permissionChecker reports BLUETOOTH_CONNECT as not held; below
     * API 31 it is always false, so prompts gated on it never appear there.
     */
    fun hasBluetoothConnectPermission(): Boolean {
        return SdkLevels.atLeastApi31 && !permissionChecker.hasPermission("android.permission.BLUETOOTH_CONNECT")
    }

    override fun onListsChanged(
        list: Feed, items: List<ItemInfo>, previousItems: List<ItemInfo>,
        added: Collection<ItemInfo>, removed: Collection<ItemInfo>, silent: Boolean
    ) {
        // Changes to other lists cannot affect enabled, so they are ignored.
        if (list == deviceList) {
            updateMusicAccessState()
        }
    }

    override fun onFlagsChanged(flags: Account2.Flags?) {
        updateMusicAccessState()
    }

    /**
     * registerReceiver returns early unless enabled, so starting while disabled registers nothing.
     */
    override fun onStart() {
        registerReceiver()
    }

    /** Update [enabled] based on current music access permission and favorite list size. */
    fun updateMusicAccessState() {
        val enabled = deviceList.items.isNotEmpty() && permissionManager.isEnabled()
        // The early return keeps receiver registration and the tutorial post from repeating when
        // nothing changed.
        if (this.enabled == enabled) {
            return
        }
        this.enabled = enabled
        // Registration follows enabled. Turning off unregisters but leaves both connection flags
        // at their last values; updateEnabledState still drops allowed to false because enabled is
        // false.
        if (enabled) {
            registerReceiver()
        } else {
            unregisterReceiver()
        }
        updateEnabledState()
        eventDispatcher.post(Tutorial.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    /** Receives Bluetooth and headset connection changes. */
    val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra defaults to STATE_ON, so such an intent never clears the
                    // A2DP flag; turning the adapter on sets nothing until an A2DP connection
                    // broadcast arrives.
                    val state =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
                    if (state == BluetoothAdapter.STATE_OFF && a2dpConnected) {
                        a2dpConnected = false
                        updateEnabledState()
                    }
                }

                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                    // Connecting, disconnecting or a missing extra all count as not connected;
                    // only STATE_CONNECTED sets the flag.
                    val isConnected = intent.getIntExtra(
                        BluetoothProfile.EXTRA_STATE,
                        BluetoothProfile.STATE_DISCONNECTED
                    ) == BluetoothProfile.STATE_CONNECTED
                    if (isConnected != a2dpConnected) {
                        a2dpConnected = isConnected
                        updateEnabledState()
                    }
                }

                Intent.ACTION_HEADSET_PLUG -> {
                    // 0 means unplugged and 1 means plugged; any other value, including -1 when
                    // the extra is absent, is reported and the intent is dropped with
                    // headsetPlugged unchanged.
                    val isPlugged = when (val state = intent.getIntExtra("state", -1)) {
                        0 -> false
                        1 -> true
                        else -> {
                            ErrorReporter.reportException(SwitchCaseException(state))
                            return
                        }
                    }
                    if (isPlugged != headsetPlugged) {
                        headsetPlugged = isPlugged
                        updateEnabledState()
                    }
                }

                else -> {
                    // Reached only for actions outside the three added to the filter in
                    // registerReceiver.
                    ErrorReporter.reportException(SwitchCaseException(intent.action))
                }
            }
        }
    }

    /**
     * Update [allowed] according to whether a device is connected and music access is enabled.
     */
    fun updateEnabledState() {
        // Example: enabled true, A2DP false and headset true gives true; unplugging the headset
        // then gives false.
        val allowed = (this.enabled
                && (a2dpConnected || headsetPlugged))
        if (this.allowed == allowed) {
            return
        }
        this.allowed = allowed
        // Dots are refreshed only when allowed actually flips.
        itemsListener.updateDots(deviceList.items)
    }

    /**
     * While hidden, the section exposes no items even if deviceList has some.
     */
    override val visibleItems: List<ItemInfo>
        get() = if (allowed) deviceList.items else emptyList()

    /**
     * Null when hidden or when the item is not in deviceList; otherwise the position is its list
     * index, so the third item gives position 2.
     */
    override fun findItemHandle(item: ItemInfo): ItemHandle? {
        if (!allowed) {
            return null
        }
        val pagePosition = deviceList.items.indexOf(item)
        if (pagePosition < 0) {
            return null
        }
        return PagedNode(
            position = pagePosition,
            postFun = item,
            ref = scopeProvider.selection
        )
    }

    /**
     * Setting the flag is what lets canShowTutorial return true; every call also posts the prompt
     * tutorial with this controller.
     */
    fun showPermissionPrompt(markDisplayed: Boolean) {
        if (markDisplayed) {
            // music section permission prompt flag
            featureFlags.enableFlag(8192L)
        }
        eventDispatcher.post(Tutorial.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    /**
     * Shows the Bluetooth permission dialog when the section is active and the permission check
     * applies, otherwise the music apps introduction.
     */
    suspend fun showMusicAppsIntro(shouldRequest: Boolean): Boolean {
        val permissionGranted = permissionManager.isEnabled()
        // The Bluetooth dialog is used only when access is enabled, deviceList is active and
        // BLUETOOTH_CONNECT is missing on API 31+; every other case shows the intro built by
        // IntroDialogAction.
        val result: Any? = if (permissionGranted && deviceList.isActive() && hasBluetoothConnectPermission()) {
            showBluetoothPermissionDialog(shouldRequest)
        } else {
            itemPicker.getItemState(null, IntroDialogAction(permissionGranted, this, shouldRequest))
        }
        // True only when access is enabled, the permission no longer counts as missing after the
        // dialog, and the result equals DialogResult.POSITIVE.
        return permissionGranted && !hasBluetoothConnectPermission() && result == DialogResult.POSITIVE
    }

    suspend fun checkMusicAccess(): Boolean {
        // Below API 31 there is no runtime BLUETOOTH_CONNECT permission, so access counts as
        // granted without a request or a tutorial post.
        if (!SdkLevels.atLeastApi31) {
            return true
        }

        Integer.valueOf(R.string.permission_details_nearby_devices)
        // The request result is returned unchanged; the tutorial is posted again whatever the
        // outcome, without setting the flag.
        return permissionChecker.requestPermission("android.permission.BLUETOOTH_CONNECT").also {
            showPermissionPrompt(false)
        }
    }

    suspend fun showBluetoothPermissionDialog(shouldIncrement: Boolean): Boolean {
        // Offers a grant button that launches updateMusicAccess, plus a second button that
        // deactivates deviceList when it is active and otherwise just cancels.
        val result = itemPicker.getItemState(null) { dialog: DialogActions ->
            dialog.setMessage(
                permissionMessage(
                    dialog,
                    R.string.dialog_permission_required_nearby_devices_music,
                    R.string.permission_details_nearby_devices
                ), false, false
            )
            dialog.addEditText(dialog.getText(R.string.button_grant_permission), null, false, false, true) { _, _, _ ->
                scope.launch { updateMusicAccess(this@MusicPermissionController, shouldIncrement) }
            }
            if (deviceList.isActive()) {
                dialog.addCheckbox(dialog.getText(R.string.button_disable), true) { _, _, _ ->
                    deviceList.setActive(false)
                }
            } else {
                dialog.addCheckbox(dialog.getText(R.string.button_cancel), true) { _, _, _ -> Unit }
            }
        }
        return result == DialogResult.POSITIVE
    }

    /** Unregister the device connectivity broadcast receiver if active. */
    override fun onStop() = unregisterReceiver()

    fun unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag guards the call.
        if (receiverRegistered) {
            context.unregisterReceiver(bluetoothReceiver)
            receiverRegistered = false
        }
    }

    /** Register the device connectivity broadcast receiver after reading the current device state. */
    fun registerReceiver() {
        // Prevents double registration and registration while the section is disabled.
        if (receiverRegistered || !enabled) {
            return
        }

        var hasHeadset = false
        var hasA2dp = false
        // Seeds both flags from the current outputs, so devices connected before registration
        // count. Wired headsets and headphones set headsetPlugged, A2DP sets a2dpConnected, and
        // other types are ignored; null devices leave both false.
        val devices = if (SdkLevels.atLeastApi23) audioManager?.let { AudioDevices.getOutputDevices(it) } else null
        if (devices != null) {
            for (device in devices) {
                when (device.type) {
                    AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> hasHeadset = true

                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> hasA2dp = true
                }
            }
        }
        // Each change calls updateEnabledState, which returns early if allowed ends up the same.
        if (hasHeadset != headsetPlugged) {
            headsetPlugged = hasHeadset
            updateEnabledState()
        }
        if (hasA2dp != a2dpConnected) {
            a2dpConnected = hasA2dp
            updateEnabledState()
        }

        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        // The flag is set after registering, so unregisterReceiver only runs for a registered
        // receiver.
        context.registerReceiver(bluetoothReceiver, filter)
        receiverRegistered = true
    }

    /** Whether [bluetoothReceiver] is currently registered. */
    var receiverRegistered = false

    /**
     * Only MEDIA_SECTION_PERMISSION_PROMPT is supported; it shows when enabled, when the
     * permission is missing on API 31+ and when flag 8192L has been set by
     * showPermissionPrompt(true).
     */
    override fun canShowTutorial(slug: Tutorial): Boolean {
        return when (slug) {
            Tutorial.MEDIA_SECTION_PERMISSION_PROMPT ->
                enabled
                        && hasBluetoothConnectPermission()
                        && featureFlags.isFlagEnabled(8192L)

            else -> throw SwitchCaseException(slug)
        }
    }

    /**
     * Tapping the card launches showMusicAppsIntro(false) in the controller scope and ignores its
     * result; any other slug throws.
     */
    override fun createCard(slug: Tutorial, builder: TutorialHsi.Builder): TutorialHsi {
        return when (slug) {
            Tutorial.MEDIA_SECTION_PERMISSION_PROMPT -> CardFactory.create(
                builder.context, builder,
                R.string.dialog_permission_required_nearby_devices_music,
                null,
                R.string.button_more,
                null,
                R.drawable.ic_music_note_24dp,
                0
            ) { _: TutorialHsi, _: View ->
                scope.launch { showMusicAppsIntro(false) }
            }

            else -> throw SwitchCaseException(slug)
        }
    }

    /**
     * Builds the intro dialog's content when itemPicker.getItemState invokes it with the dialog.
     */
    class IntroDialogAction(
        private val permissionGranted: Boolean,
        private val controller: MusicPermissionController,
        private val shouldRequest: Boolean
    ) : Lambda<Unit>(1), Function1<DialogActions, Unit> {
        override fun invoke(dialog: DialogActions) {
            dialog.setCancelable(true)
            dialog.setTitle(dialog.getText(R.string.music_apps_introduction))
            val message = SpannableStringBuilder()
            message.append(dialog.getContext().getText(R.string.music_apps_explanation))
            // The nearby-devices detail is added only when access is enabled and the device is on
            // API 31+.
            if (permissionGranted && SdkLevels.atLeastApi31) {
                message.appendLineBreak()
                message.append(dialog.getContext().getText(R.string.permission_details_nearby_devices))
            }
            dialog.setMessage(message, false, false)
            // Without access the dialog gets the appSettings behavior; with access a select-apps
            // button runs updateMusicAccess.
            if (!permissionGranted) {
                dialog.setBehavior(controller.appSettings, false)
            } else {
                dialog.addEditText(dialog.getText(R.string.select_apps), null, false, false, true) { _, _, _ ->
                    controller.scope.launch { updateMusicAccess(controller, shouldRequest) }
                }
            }
            // The callback posts the prompt tutorial again without setting the flag.
            dialog.setCustomViewBuilder { _, _ ->
                controller.showPermissionPrompt(false)
            }
        }
    }

    companion object {
        /** Requests the Bluetooth permission and opens the music app selection once granted. */
        suspend fun updateMusicAccess(
            musicPermissionController: MusicPermissionController, shouldRequest: Boolean
        ) {
            // The screen switch and flag setting happen only when checkMusicAccess returns true;
            // ioDispatcher is resolved here on first use.
            if (musicPermissionController.checkMusicAccess()) {
                musicPermissionController.homeScreen.setScreen(
                    MusicAppsSelection(shouldRequest, musicPermissionController.ioDispatcher.value)
                )
                musicPermissionController.showPermissionPrompt(true)
            }
        }
    }

    /**
     * Subscribes this controller to list and other callbacks; enabled stays false until one of
     * them or a direct call runs updateMusicAccessState.
     */
    init {
        permissionManager.addListener(this, false)
        dialogProvider.addObserver(this)
        favoritesRepository.register(this)
    }
}
