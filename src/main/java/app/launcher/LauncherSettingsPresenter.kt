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

class LauncherSettingsPresenter(
    val context: Context,
    val settings: ContactSearchSettings,
    val analytics: Analytics,
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val remoteConfig: FeatureFlags,
    val dialogManager: ItemPickerActions,
    val activityResults: ActivityResults
) : AppListBlacklist, OnboardingCallback, ContactSearchSettings.Listener {
    var showDefaultPrompt = true

    init {
        settings.addListener(this)
        // Posted once when the presenter is built, so the update prompt is checked at startup.
        eventBus.post(LauncherEvent.UPDATE_LAUNCHER, this)
    }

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

        // Only the com.android.vending handler is accepted. When it isn't installed, false is
        // returned and the caller falls back to a browser.
        val packageInfo = ActivityQueries
            .queryIntent(context.packageManager, intent)
            .firstOrNull { packageInfo ->
                packageInfo.activityInfo.applicationInfo.packageName == "com.android.vending"
            }
            ?.activityInfo
        return when (packageInfo) {
            null -> false

            else -> {
                intent.component = ComponentName(
                    packageInfo.applicationInfo.packageName,
                    packageInfo.name)
                IntentLauncher.startInPlayStore(context, intent, anchor)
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

        UrlOpener.open(context, url)
    }

    override suspend fun confirmDefaultLauncher(): Boolean {
        // When waitForSettings(false) returns true, no dialog is shown and false is returned.
        if (settings.waitForSettings(false)) {
            return false
        }

        dialogManager.collectItems { dialog ->
            dialog.setMessage(errorMessage(dialog, R.string.error_unknown, R.string.error_shortcut_not_default))
            dialog.positiveButton(dialog.getString(R.string.button_okay)) {
                startDefaultLauncherPicker(null)
            }
            dialog.negativeButton(null)
        }

        return true
    }

    override fun createDialogForEvent(
        event: LauncherEvent,
        state: DialogState.Builder
    ): DialogState {
        val settings = settings
        return when (event) {
            // When isEventEnabled() is true, the prompt's action only opens an empty item dialog.
            // Otherwise it leads to the outdated-update dialog.
            LauncherEvent.UPDATE_LAUNCHER -> when (settings.isEventEnabled()) {
                true -> state.context.alertPrompt(
                    state,
                    R.string.update_prompt_issue_title,
                    button = R.string.button_okay,
                    icon = R.drawable.ic_alert
                ) { _, _ ->
                    dialogManager.collectItems { }
                }

                else -> state.context.alertPrompt(
                    state,
                    R.string.update_prompt_outdated_title,
                    button = R.string.button_learn_more,
                    icon = R.drawable.ic_alert
                ) { _, _ ->
                    showOutdatedUpdateDialog()
                }
            }

            LauncherEvent.SET_DEFAULT_LAUNCHER -> {
                // A zero count picks the first-time title, and any other value picks the repeat
                // title.
                val titleId = when (settings.selectHomeFirstTime()) {
                    0L -> R.string.select_home_first_time
                    else -> R.string.select_home_again
                }

                state.context.alertPrompt(
                    state,
                    titleId,
                    button = R.string.button_sure,
                    icon = R.drawable.ic_home_24dp
                ) { _, view ->
                    scope.launch {
                        showDefaultLauncherPicker(view)
                    }
                }
            }

            else -> throw SwitchCaseException(event)
        }
    }

    private suspend fun showDefaultLauncherPicker(anchor: View?) {
        val context = context

        try {
            IntentLauncher.launch(context, Intent(Settings.ACTION_HOME_SETTINGS), anchor)
        } catch (e: ActivityLaunchFailedException) {
            // Briefly enable FakeActivity so that the system offers the home app chooser
            try {
                val packageManager: PackageManager = context.packageManager

                val fakeActivity = ComponentName(context, FakeActivity::class.java)
                packageManager.setComponentEnabledSetting(fakeActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP)

                context.startActivity(Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

                // FakeActivity goes back to its manifest default right after the chooser is
                // started. If startActivity throws, this line is skipped and FakeActivity stays
                // enabled.
                packageManager.setComponentEnabledSetting(fakeActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP)
            } catch (e: ActivityNotFoundException) {
                CrashLogger.showUnknownErrorToast(context)
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
                CrashLogger.logAndReport(e)
            }
        }

        // Suspends until the home lifecycle event arrives, then re-reads settings, so
        // showDefaultPrompt and the prompts reflect whatever the user picked.
        val lifecycleCallbacks: HomeActivityLifecycleCallbacks = activityResults.openLifecycle()
        lifecycleCallbacks.awaitLifecycleEvent()
        settings.waitForSettings(false)
    }

    override fun onDefaultLauncherResult(setFromHome: Boolean, finished: Boolean) {
        when {
            setFromHome -> {
                analytics.logEvent("launcher_set_as_default")
            }
        }
        // The SET_DEFAULT_LAUNCHER prompt counts as enabled only while this is false, which is
        // when the flow didn't finish and the app wasn't set from home.
        showDefaultPrompt = finished or setFromHome

        eventBus.post(LauncherEvent.SET_DEFAULT_LAUNCHER, this)
    }

    override fun isEventEnabled(event: LauncherEvent) = when (event) {
        LauncherEvent.SET_DEFAULT_LAUNCHER -> !showDefaultPrompt
        LauncherEvent.UPDATE_LAUNCHER      -> settings.isUpdateEnabled()
        else -> throw SwitchCaseException(event)
    }

    override fun showOutdatedUpdateDialog() {
        dialogManager.collectItems { dialog ->
            dialog.setTitle(dialog.getString(R.string.update_prompt_outdated_title))

            dialog.setMessage(
                concatStrings(
                    dialog.context,
                    R.string.concatenation_space,
                    R.string.update_prompt_outdated_description,
                    R.string.update_prompt_outdated_note))

            dialog.positiveButton(dialog.getString(R.string.update_prompt_positive)) {
                requestLauncherUpdate()
            }
            dialog.negativeButton(null)
        }
    }

    override fun requestLauncherUpdate() {
        eventBus.post(LauncherEvent.UPDATE_LAUNCHER, this)
    }

    override fun startDefaultLauncherPicker(anchor: View?) {
        scope.launch {
            val context = context

            // A null intent sends the flow to showDefaultLauncherPicker. That happens when role
            // requests aren't supported or when ROLE_HOME isn't available from RoleManager.
            val intent: Intent? = if (!Sdk.isRoleRequestSupported) {
                null
            } else {
                // getSystemService and isRoleAvailable are called on the IO dispatcher instead of
                // the caller's dispatcher.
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

            intent.sourceBounds = anchor?.getScreenBounds()

            // With an anchor, the launch animates out of that view. Without one, a
            // slide-in-from-bottom animation is used, and the splash screen style is added only
            // where the SDK supports it.
            val options = if (anchor != null) {
                anchor.makeBundle()
            } else {
                val bundle = ActivityOptionsCompat.makeCustomAnimation(
                    context, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle()
                    ?: Bundle()

                if (Sdk.hasSplashScreenStyle) {
                    bundle.putInt("android.activity.splashScreenStyle", 1)
                }
                bundle
            }

            val timeCreated = System.currentTimeMillis()

            // Runs alongside the role request in a child coroutine, so settings are refreshed on
            // the home lifecycle event even while launch() below is still suspended.
            launch {
                activityResults.openLifecycle().awaitLifecycleEvent()
                settings.waitForSettings(false)
            }

            val result = activityResults.launch(intent, 5407, options)

            // A cancelled result falls back to the home settings screen
            if (CollectionUtils.elapsedAtLeast(timeCreated, 500L) && result != null && result.resultCode == 0) {
                showDefaultLauncherPicker(anchor)
            } else {
                settings.waitForSettings(false)
            }
        }
    }

    companion object
}
