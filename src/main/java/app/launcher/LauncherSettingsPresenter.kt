package app.launcher

import kotlin.Unit
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.launcher.Tutorial as LauncherEvent
import app.launcher.TutorialHsi as DialogState
import common.ActivityResultHandler
import androidx.core.app.ActivityOptionsCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.FakeActivity
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for the default-launcher and update-prompt cards. It listens to settings and, through
 * onStateChanged, turns each state change into a new showDefaultPrompt value and a fresh
 * SET_DEFAULT_LAUNCHER post. canShowTutorial decides which of the two card events may appear, and
 * createCard builds them. Default-launcher requests go through startDefaultLauncherPicker, or
 * showDefaultLauncherPicker as its fallback, and both end with settings.refreshState(false).
 */
class LauncherSettingsPresenter(
    val context: Context,
    val settings: ContactSearchSettings,
    val analytics: Analytics,
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val remoteConfig: FeatureFlags,
    val dialogManager: ItemPickerActions,
    val activityResults: ActivityResultHandler
) : AppListBlacklist, OnboardingCallback, ContactSearchSettings.Listener {
    /**
     * Starts true, so the set-default card stays hidden until onStateChanged reports both flags
     * false; canShowTutorial shows that card only while this is false.
     */
    var showDefaultPrompt = true

    /**
     * Registers the listener before the first post, so state changes after construction reach
     * onStateChanged; the update card is posted once at creation.
     */
    init {
        settings.addListener(this)
        eventBus.post(LauncherEvent.UPDATE_LAUNCHER, this)
    }

    override suspend fun setHiddenAppsVisible(visible: Boolean) {
        // Quick actions 16 and 17: the launcher activity's home screen opens its hidden apps page,
        // or goes back to its current page.
        val homeScreen = activityResults.awaitActivity().get()?.pageViewModel() ?: return
        // The page calls run on the main dispatcher, whatever dispatcher the caller suspends on.
        withContext(Dispatchers.Main) {
            if (visible) homeScreen.toggleHiddenApps(false) else homeScreen.reloadScreen()
        }
    }

    /**
     * Builds a market details URI for the launcher's package, with an android-app referrer naming
     * this package, and looks for a resolving activity in com.android.vending; returns false if
     * none is found, otherwise launches it and returns true.
     */
    override fun openInPlayStore(anchor: View?): Boolean {
        val uri = Uri.Builder()
            .scheme("market")
            .authority("details")
            .appendQueryParameter("id", "dralalio.launcher")
            .build()

        val intent = Intent(Intent.ACTION_VIEW)
            .setData(uri)
            .putExtra(Intent.EXTRA_REFERRER, Uri.Builder()
                .scheme("android-app")
                .authority(context.packageName)
                .build())

        val packageInfo = context.packageManager
            .resolveActivities(intent)
            .firstOrNull { packageInfo ->
                packageInfo.activityInfo.applicationInfo.packageName == "com.android.vending"
            }
            ?.activityInfo
        return when (packageInfo) {
            null -> false

            else -> {
                // Pinning the component makes only the store app receive the intent, never another
                // market handler or a chooser.
                intent.component = ComponentName(
                    packageInfo.applicationInfo.packageName,
                    packageInfo.name)
                IntentLauncher.launch(context, intent, anchor)
                true
            }
        }
    }

    override fun onDownloadClick(anchor: View?) {
        if (openInPlayStore(anchor)) {
            return
        }

        // Fall back to opening a web browser
        val url = remoteConfig.getString("external_download_link")
            ?: "https://downloads.example/releases"

        // url is the remote-config value, or the built-in address when getString returns null.
        UrlOpener.open(context, url)
    }

    /**
     * Returns false with no dialog when refreshState(false) returns true; otherwise shows the
     * dialog and returns true once show returns, whatever the user later picks.
     */
    override suspend fun confirmDefaultLauncher(): Boolean {
        if (settings.refreshState(false)) {
            return false
        }

        dialogManager.show { dialog ->
            dialog.setMessage(permissionMessage(dialog, R.string.error_unknown, R.string.error_shortcut_not_default))
            // The button passes no anchor, so the picker falls to the custom slide-animation
            // options in startDefaultLauncherPicker.
            dialog.addEditText(dialog.getString(R.string.button_okay), null, false, false, true) { _, _, _ ->
                startDefaultLauncherPicker(null)
            }
            dialog.addCheckbox(null, true, null)
        }

        return true
    }

    /**
     * Builds the card for each supported event; any other event throws SwitchCaseException, as
     * canShowTutorial does.
     */
    override fun createCard(
        event: LauncherEvent,
        state: DialogState.Builder
    ): DialogState {
        val settings = settings
        return when (event) {
            // For a blacklisted version the prompt's action opens the update sheet
            // (UpdatePromptAction); otherwise it leads to the outdated-update dialog.
            LauncherEvent.UPDATE_LAUNCHER -> when (settings.isVersionBlacklisted()) {
                true -> state.cardFactory.create(
                    state,
                    R.string.update_prompt_issue_title,
                    buttonTextRes = R.string.button_okay,
                    iconRes = R.drawable.ic_alert
                ) { _, _ ->
                    dialogManager.collectItems<Int> { UpdatePromptAction(this@LauncherSettingsPresenter).invoke(it) }
                }

                else -> state.cardFactory.create(
                    state,
                    R.string.update_prompt_outdated_title,
                    buttonTextRes = R.string.button_learn_more,
                    iconRes = R.drawable.ic_alert
                ) { _, _ ->
                    showOutdatedUpdateDialog()
                }
            }

            LauncherEvent.SET_DEFAULT_LAUNCHER -> {
                // A stored date of 0L means the launcher was never set as default and gives the
                // first-time title; any other value, such as a past timestamp, gives the "again"
                // title.
                val titleId = when (settings.getLastSetAsDefaultDate()) {
                    0L -> R.string.select_home_first_time
                    else -> R.string.select_home_again
                }

                state.cardFactory.create(
                    state,
                    titleId,
                    buttonTextRes = R.string.button_sure,
                    iconRes = R.drawable.ic_home_24dp
                ) { _, view ->
                    scope.launch {
                        // A launcher that was the default before first gets the troubleshooting notice.
                        if (titleId == R.string.select_home_again) checkDefaultLauncherNotice(view) else
                        showDefaultLauncherPicker(view)
                    }
                }
            }

            else -> throw SwitchCaseException(event)
        }
    }

    /**
     * Opens the system home settings; if that launch fails, it briefly enables FakeActivity and
     * fires a CATEGORY_HOME intent instead. Either way it then suspends until the home activity
     * reports a lifecycle event and refreshes settings state.
     */
    private suspend fun showDefaultLauncherPicker(anchor: View?) {
        val context = context

        try {
            IntentLauncher.launch(context, Intent(Settings.ACTION_HOME_SETTINGS), anchor)
        } catch (e: ActivityLaunchFailedException) {
            // Briefly enable FakeActivity so that the system offers the home app chooser
            try {
                val packageManager: PackageManager = context.packageManager

                val fakeActivity = ComponentName(context, FakeActivity::class.java)
                // DONT_KILL_APP keeps the app process running while the component state changes.
                packageManager.setComponentEnabledSetting(fakeActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP)

                // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity.
                context.startActivity(Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

                // Returns FakeActivity to its manifest-declared enabled state once the home intent
                // has been started.
                packageManager.setComponentEnabledSetting(fakeActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP)
            } catch (e: ActivityNotFoundException) {
                // A missing handler shows the generic error toast; any other failure shows a toast
                // and is also reported.
                CrashLogger.showUnknownErrorToast(context)
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
                CrashLogger.logAndReport(e)
            }
        }

        // Runs after both the direct and the fallback path, so state is refreshed once the user
        // comes back to the home activity.
        val lifecycleCallbacks: HomeActivityLifecycleCallbacks = activityResults.homeActivityLifecycleCallbacks()
        lifecycleCallbacks.awaitLifecycleEvent()
        settings.refreshState(false)
    }

    /**
     * Logs the analytics event only when setFromHome is true, recomputes showDefaultPrompt, and
     * posts SET_DEFAULT_LAUNCHER again.
     */
    override fun onStateChanged(setFromHome: Boolean, finished: Boolean) {
        when {
            setFromHome -> {
                analytics.logEvent("launcher_set_as_default")
            }
        }
        // For example, setFromHome false and finished false give false, which lets canShowTutorial
        // show the set-default card; either flag true hides it.
        showDefaultPrompt = finished or setFromHome

        eventBus.post(LauncherEvent.SET_DEFAULT_LAUNCHER, this)
    }

    override fun canShowTutorial(event: LauncherEvent) = when (event) {
        LauncherEvent.SET_DEFAULT_LAUNCHER -> !showDefaultPrompt
        // The update card depends only on settings.isPromptNeeded(), not on showDefaultPrompt.
        LauncherEvent.UPDATE_LAUNCHER      -> settings.isPromptNeeded()
        else -> throw SwitchCaseException(event)
    }

    override fun showOutdatedUpdateDialog() {
        dialogManager.show { dialog ->
            dialog.setTitle(dialog.getString(R.string.update_prompt_outdated_title))

            // The message is the description and the note joined through the concatenation_space
            // format resource.
            dialog.setMessage(
                StringFormatter.format(
                    dialog.context,
                    R.string.concatenation_space,
                    R.string.update_prompt_outdated_description,
                    R.string.update_prompt_outdated_note))

            // The positive button reposts UPDATE_LAUNCHER through onPromptChanged.
            dialog.addEditText(dialog.getString(R.string.update_prompt_positive), null, false, false, true) { _, _, _ ->
                onPromptChanged()
            }
            dialog.addCheckbox(null, true, null)
        }
    }

    override fun onPromptChanged() {
        eventBus.post(LauncherEvent.UPDATE_LAUNCHER, this)
    }

    override fun startDefaultLauncherPicker(anchor: View?) {
        scope.launch {
            val context = context

            // Below API 29, or when RoleManager is missing or ROLE_HOME is unavailable, intent
            // stays null and the older settings-based picker is used.
            val intent: Intent? = if (!SdkLevels.atLeastApi29) {
                null
            } else {
                // The RoleManager lookup and availability check run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val roleManager = context.getSystemService(RoleManager::class.java)
                    if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
                    } else {
                        null
                    }
                }
            }

            if (intent == null) {
                showDefaultLauncherPicker(anchor)
                return@launch
            }

            // Without an anchor the source bounds are null.
            intent.sourceBounds = anchor?.let(ViewUtils::getScreenBounds)

            // An anchor gives launch options derived from that view; otherwise a slide animation
            // is used, falling back to an empty Bundle if toBundle returns null.
            val options = if (anchor != null) {
                LaunchOptions.makeBundle(anchor)
            } else {
                val bundle = ActivityOptionsCompat.makeCustomAnimation(
                    context, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle()
                    ?: Bundle()

                // The splash-screen style extra is added only on API 31 and above.
                if (SdkLevels.atLeastApi31) {
                    bundle.putInt("android.activity.splashScreenStyle", 1)
                }
                bundle
            }

            // Start time used below to tell a cancel that came almost at once from a later one.
            val timeCreated = System.currentTimeMillis()

            // Child coroutine in the same scope; it runs alongside the result wait and refreshes
            // state when the home activity reports a lifecycle event.
            launch {
                activityResults.homeActivityLifecycleCallbacks().awaitLifecycleEvent()
                settings.refreshState(false)
            }

            val result = activityResults.startActivityForResult(intent, 5407, options)

            // A result cancelled right away falls back to the home settings screen
            if (!CollectionUtils.elapsedAtLeast(timeCreated, 500L) && result != null && result.resultCode == 0) {
                showDefaultLauncherPicker(anchor)
            } else {
                settings.refreshState(false)
            }
        }
    }

    companion object
}
