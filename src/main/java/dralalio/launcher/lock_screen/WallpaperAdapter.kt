/*
 * Decides whether and how the launcher locks the device, using either an accessibility service's
 * global lock action or, when the workaround preference is on, a shell command that sends a key
 * event. Two preferences are cached in fields at construction and kept current by the
 * preference-change listener, so lockOnHome and tryLock read fields rather than storage. When
 * neither path can run, tryLock falls back to dialogs built through dialogHost that explain setup
 * or report a broken service.
 */
package dralalio.launcher.lock_screen

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN
import android.content.Context
import android.content.SharedPreferences
import app.launcher.AccessibilityDialogs
import app.launcher.AnalyticsTracker
import app.launcher.BackgroundExecutor
import app.launcher.CrashLogger
import app.launcher.DialogIcons
import app.launcher.EnableSettingBinder
import app.launcher.GestureListener
import app.launcher.HomeScreen
import app.launcher.PageType
import app.launcher.SdkLevels
import app.launcher.SelectionMode
import app.launcher.ServiceChecker
import app.launcher.ShellCommand
import app.launcher.ShellProvider
import app.launcher.ShellRequest
import app.launcher.ShellTask
import app.launcher.ShellTaskRunnable
import app.launcher.Threads
import app.launcher.StringFormatter
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class WallpaperAdapter(
    private val scope: CoroutineScope,
    private val context: Context,
    val prefs: SharedPreferences,
    private val keyguard: AnalyticsTracker,
    private val dialogHost: ItemPickerActions,
    private val modeProvider: Lazy<HomeScreen>
) : LockScreenController(context, prefs), SharedPreferences.OnSharedPreferenceChangeListener, GestureListener {
    /**
     * Captured once at construction from the companion value, so isSupported never changes for
     * this instance.
     */
    private val supported: Boolean = accessibilityApiAvailable
    private var lockScreenActionEnabled: Boolean
    private var useLockScreenWorkaround: Boolean

    /**
     * Fields are filled before the listener is registered, so a change event never meets
     * uninitialized state.
     */
    init {
        lockScreenActionEnabled = isLockScreenActionEnabled()
        useLockScreenWorkaround = prefs.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false)
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Locks only when the action preference is on, keyguard reports enabled and the visible page
     * is HOME or ALL; otherwise returns false so the caller can handle the gesture itself.
     */
    override fun lockOnHome(): Boolean {
        if (!lockScreenActionEnabled || !keyguard.isEnabled()) {
            return false
        }
        val mode = modeProvider.value.screenState
        if (mode != PageType.HOME && mode != PageType.ALL) {
            return false
        }
        return tryLock()
    }

    /**
     * Reads the preference directly rather than the cached field, so it reflects storage even
     * before the listener has run.
     */
    override fun isAccessibilityReady(): Boolean = isLockScreenActionEnabled()

    override fun refreshState() {
        lockScreenActionEnabled = isLockScreenActionEnabled()
        useLockScreenWorkaround = prefs.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false)
        refreshPending = false
    }

    /**
     * Writes the negation of the cached value; the field itself is updated later by
     * onSharedPreferenceChanged, since apply commits asynchronously.
     */
    override fun toggleWorkaround() {
        val e = prefs.edit()
        e.putBoolean(
            "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND",
            !useLockScreenWorkaround
        )
        e.apply()
    }

    override fun isLockScreenActionEnabled(): Boolean {
        return prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false)
    }

    /**
     * Other keys, and a null key, match neither branch and leave both cached values unchanged.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED") {
            lockScreenActionEnabled = isLockScreenActionEnabled()
        } else if (key == "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND") {
            useLockScreenWorkaround = prefs.getBoolean(key, false)
        }
    }

    /**
     * Returns true whenever it took some action, including launching the shell attempt or showing
     * a dialog; false only when the workaround is off and the accessibility API is unavailable.
     */
    override fun tryLock(): Boolean {
        if (useLockScreenWorkaround) {
            // The shell attempt runs asynchronously, so true is returned before its outcome is
            // known.
            scope.launch {
                // Suspends this coroutine until ShellCommandCallback resumes it with whether the
                // command exited with code 0; a reused cached shell runs the task directly,
                // otherwise the task is queued on the background executor.
                if (!suspendCoroutine { cont: Continuation<Boolean> ->
                        // Key code 26 is the power button
                        val request = ShellRequest()
                        request.commands.add(ShellCommand(arrayOf("input keyevent 26")))
                        val task = ShellTask(request, Threads.background, ShellCommandCallback(cont))
                        val shell = ShellProvider.getCachedShell()
                        if (shell != null) {
                            task.runWith(shell)
                        } else {
                            BackgroundExecutor.executor.execute(ShellTaskRunnable(task))
                        }
                    }) {
                    // On a failed shell command, offers accessibility setup when that API exists,
                    // otherwise opens the default selection.
                    if (accessibilityApiAvailable) {
                        showSetupDialog()
                    } else {
                        ItemPickerActions.Defaults.getSelectionDefault(dialogHost, SelectionMode.DEFAULT)
                    }
                }
            }
            return true
        }
        if (!accessibilityApiAvailable || !SdkLevels.atLeastApi28) {
            return false
        }
        // A live service instance performs the lock directly; a false result from
        // performGlobalAction produces an error toast.
        val service = LockScreenService.instance?.get()
        if (service != null) {
            if (!service.performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)) {
                CrashLogger.showUnknownErrorToast(context)
            }
        } else {
            // With no live instance, the secure setting tells apart a service the user enabled but
            // that is not running (broken dialog) from one never enabled (setup dialog).
            val isEnabled: Boolean = ServiceChecker.isServiceEnabled(
                context,
                LockScreenService::class.java,
                "enabled_accessibility_services"
            )
            if (isEnabled) {
                scope.launch {
                    AccessibilityDialogs.showBrokenDialog(
                        context, dialogHost,
                        R.string.accessibility_service_broken_title,
                        R.string.accessibility_service_broken_text_explanation,
                        DialogIcons.warning
                    )
                }
            } else {
                showSetupDialog()
            }
        }
        return true
    }

    override fun isSupported(): Boolean {
        return supported
    }

    /**
     * Builds a dialog whose message joins two strings with a double newline, with an entry that
     * runs EnableLockScreenCoroutine and a checkbox that runs DisableLockScreenCoroutine.
     */
    override fun showSetupDialog() {
        ItemPickerActions.Defaults.getSelectionDefault(dialogHost) { d: DialogActions ->
            d.setTitle(d.getText(R.string.pref_lock_screen_implementation))
            d.setCancelable(true)
            d.addButton(R.layout.dialog_content_enable_setting, EnableSettingBinder.INSTANCE)
            d.setMessageDefault(
                StringFormatter.format(d.context,
                    R.string.concatenation_double_newline,
                    R.string.accessibility_service_disabled_v2,
                    R.string.accessibility_service_summary_v2,
                    null,
                    null
                )
            )
            d.addEditTextDefault(
                d.getText(R.string.button_i_understand),
                null,
                false,
                false,
                false,
                EnableLockScreenCoroutine(this, null)
            )
            val disableText: CharSequence
            // The checkbox label reflects the stored preference: "disable" while the action is on,
            // "keep disabled" while it is off.
            if (isLockScreenActionEnabled()) {
                disableText =
                    d.getText(R.string.button_disable)
            } else {
                disableText =
                    d.getText(R.string.button_keep_disabled)
            }
            d.addCheckboxDefault(
                disableText,
                DisableLockScreenCoroutine(this, null),
                true
            )
        }
    }

    /**
     * True on API 28 and above, or whenever the shell workaround is switched on, regardless of API
     * level.
     */
    override fun isLockAvailable(): Boolean {
        return accessibilityApiAvailable || useLockScreenWorkaround
    }

    companion object {
        val accessibilityApiAvailable: Boolean = SdkLevels.atLeastApi28
    }
}
