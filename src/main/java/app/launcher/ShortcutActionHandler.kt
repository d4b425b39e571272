/*
 * Turns launcher clicks and menu commands into activity starts and follow-up actions. Each entry
 * point branches on an item type or action id, then either starts an intent or hands the start to
 * a collaborator. After a successful start it passes the item to dispatchAction, which records it
 * in lastAction and forwards it, with the home screen from lazyStore, to actionDispatcher. While a
 * usage session is active, app launches first wait in scope for a prompt before they start or
 * dispatch. Most launch failures are caught and shown through errorReporter, CrashLogger, dialogs
 * or toasts, but unknown type or id values throw SwitchCaseException.
 */
package app.launcher

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.launcher.SdkLevels.atLeastApi23
import app.launcher.SdkLevels.atLeastApi24
import app.launcher.SdkLevels.atLeastApi25
import app.launcher.SdkLevels.atLeastApi31
import common.ComponentKey
import common.DisplaySurface
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ninja.sesame.lib.bridge.v1.ShortcutAction
import kotlin.time.DurationUnit

/**
 * Its only mutable state is lastAction. lazyStore is read only when a dispatch or reload needs it,
 * so the home screen is created on first use rather than at construction.
 */
internal class ShortcutActionHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dialogs: ItemPickerActions,
    private val shortcutStarter: ProfileAppsReceiver,
    private val fallbackHandler: ItemDecorator,
    private val actionDispatcher: ActionDispatcher,
    private val launchHandler: ShortcutController,
    private val shortcutManager: ShortcutProvider,
    private val errorReporter: ErrorHandler,
    private val intentStarter: NougatSupport,
    private val overviewLauncher: ReminderCallback,
    private val userHandleProvider: AppSettings,
    private val dragHandler: DragDispatcher,
    private val appSettings: AppListBlacklist,
    private val launchLock: GestureListener,
    private val sheetController: IntegrationSwitch,
    private val preferences: PreferenceStore,
    private val permissionChecker: AuthStore,
    private val shortcutRepository: ShortcutRepository,
    private val lazyStore: Lazy<HomeScreen>
) : ClickEvent {

    /**
     * Only dispatchAction sets this, so a failed start leaves the previous value in place.
     */
    override var lastAction: ItemInfo? = null
        private set

    /**
     * Shows the prompt for launching [key] while [session] is active, with the minutes used so far.
     * Returns true if the user answered positively.
     */
    private suspend fun showMorningModePrompt(key: AppPackageInfo, session: UsageSession): Boolean {
        val appName = key.label

        // Sums the app's usage over a closed range from the session's start time to the current
        // wall-clock milliseconds.
        val timeHeld = session.usage.totalUsage(session.startTime..System.currentTimeMillis())

        // Whole minutes are passed, so 150 seconds of use become 2 minutes.
        val prompt = MorningModePromptAction(
            appName,
            key,
            timeHeld.toLong(DurationUnit.MINUTES).toInt()
        )

        // Suspends until the dialog answers, and any result other than POSITIVE counts as false.
        return dialogs.getItemState(null, prompt) == DialogResult.POSITIVE
    }

    /**
     * With an active session the prompt decides the path: yes starts the app with action 128, and
     * no skips the start and dispatches with 256. Without a session the app starts at once with
     * action 0. The prompted path runs later in scope, so this method returns before the app
     * starts.
     */
    override fun onShortcutClicked(pkg: AppPackageInfo, view: View?, model: ModelBase?, options: Bundle?) {
        val session = shortcutRepository.activeSession
        if (session != null) {
            scope.launch {
                if (showMorningModePrompt(pkg, session)) {
                    startShortcut(pkg, view, model, options, 128)
                } else {
                    dispatchAction(pkg, model, 256)
                }
            }
        } else {
            startShortcut(pkg, view, model, options, 0)
        }
    }

    /**
     * Tries ACTION_DELETE first and falls back to ACTION_UNINSTALL_PACKAGE when no activity
     * handles it. If the fallback also fails, the outer catch reports it. The fallback intent
     * keeps the plain package URI and carries no user extra.
     */
    override fun uninstallApp(list: ComponentKey) {
        val packageUri = Uri.parse("package:${list.componentName.packageName}")

        try {
            try {
                // setData replaces packageUri with a URI that carries the class name as fragment,
                // e.g. package:com.example.app#com.example.app.Main.
                val intent = Intent(Intent.ACTION_DELETE, packageUri)
                    .setData(Uri.fromParts("package", list.componentName.packageName, list.componentName.className))
                    .putExtra(Intent.EXTRA_USER, list.user)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        } catch (e: ActivityNotFoundException) {
            errorReporter.report(e, null)
        }
    }

    /**
     * Disabled items only get an unavailable message, shown asynchronously, and are never started
     * or dispatched. For enabled items, item.type selects how to start them, and only types 0, 1
     * and 2 call dispatchAction after a successful start.
     */
    override fun onItemClicked(item: PreferenceItem, view: View?, model: ModelBase?, options: Bundle?) {
        if (!item.isEnabled()) {
            scope.launch {
                launchHandler.showUnavailableMessage(item)
            }
            return
        }

        val action = item.type

        when (action) {
            0 -> {
                // Type 0 needs API 24 or newer; on older versions it is reported and nothing
                // starts.
                if (!atLeastApi24) {
                    errorReporter.report(IllegalStateException("Android version to low"), null)
                    return
                }

                try {
                    val target = item.target
                    // The package shortcut starts under the target's user, or under the current
                    // user's handle when target.user is null.
                    shortcutStarter.launcher.startPackageShortcut(
                        target.packageName,
                        item.uri,
                        view?.let(ViewUtils::getScreenBounds),
                        if (view != null) {
                            // With a view the options come from LaunchOptions. Without one a slide
                            // animation bundle is built, using an empty Bundle if toBundle returns
                            // null.
                            LaunchOptions.makeBundle(view)
                        } else {
                            (ActivityOptionsCompat.makeCustomAnimation(
                                context,
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top
                            ).toBundle() ?: Bundle()).also {
                                if (atLeastApi31) {
                                    it.putInt("android.activity.splashScreenStyle", 1)
                                }
                            }
                        },
                        target.user ?: userHandleProvider.getMyHandle()
                    )

                    dispatchAction(item, model, 0)
                } catch (ex: NougatShortcutOpException) {
                    scope.launch {
                        // Only NougatShortcutOpException is handled here: the item goes to the
                        // failure handler in scope and no dispatch happens.
                        launchHandler.handleShortcutFailure(item, ex, true)
                    }
                }
            }

            // Type 1 starts the stored intents with the caller's options: a single intent through
            // startActivity, several together through startActivities.
            1 -> {
                val extra = item.intents
                try {
                    if (extra.size == 1) {
                        val component = extra.first()
                        ContextCompat.startActivity(context, component, options)
                    } else {
                        ContextCompat.startActivities(context, extra, options)
                    }

                    dispatchAction(item, model, 0)
                } catch (e: SecurityException) {
                    // A direct call intent without CALL_PHONE asks for the permission instead of failing
                    val canHandleMissingPermission =
                            extra.size == 1 &&
                            !atLeastApi25 &&
                            atLeastApi23 &&
                            extra.first().let {
                                it.component == null
                                        && it.action == Intent.ACTION_CALL
                            } &&
                            !permissionChecker.hasPermission(Manifest.permission.CALL_PHONE) && permissionChecker.hasTelephony()

                    // The permission request replaces the launch, so the start is not retried and
                    // nothing is dispatched. For example, on API 23 a single implicit ACTION_CALL
                    // intent without CALL_PHONE on a device with telephony takes this branch.
                    // Every other SecurityException is logged and shown through the selection
                    // dialog with true.
                    if (canHandleMissingPermission) {
                        scope.launch {
                            permissionChecker.requestPermission(Manifest.permission.CALL_PHONE)
                        }
                    } else {
                        CrashLogger.logException(e)
                        ItemPickerActions.Defaults.getSelectionDefault(dialogs, ShortcutResult(item, true))
                    }
                } catch (e: Exception) {
                    // Other failures are logged and shown the same way, but with false instead of
                    // true.
                    CrashLogger.logException(e)
                    ItemPickerActions.Defaults.getSelectionDefault(dialogs, ShortcutResult(item, false))
                }
            }

            2 -> {
                val extra = item.intents
                // Type 2 needs at least one intent. Only the first is started, and it is
                // dispatched once launchIntent returns.
                if (extra.isEmpty()) {
                    errorReporter.report(RuntimeException("no intent found"), null)
                    return
                }

                val intent = extra.first()
                intentStarter.launchIntent(intent)
                dispatchAction(item, model, 0)
            }

            3 -> {
                // requireNotNull throws if type 3 arrives without a view, and this type is never
                // dispatched.
                dragHandler.bindIcon(item, this, model, requireNotNull(view))
            }

            4 -> {
                try {
                    // Type 4 opens the item's URI with ACTION_VIEW. Launch failures are reported,
                    // and nothing is dispatched on either outcome.
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(item.uri))

                    context.launchActivity(
                        intent,
                        view
                    )
                } catch (e: ActivityLaunchFailedException) {
                    errorReporter.report(e, null)
                }
            }

            else -> throw SwitchCaseException(action)
        }
    }

    /**
     * Every recognised id reaches dispatchAction at the end, including 90, which does nothing
     * else. Unknown ids throw before dispatch, and so does 18 when its check fails.
     */
    override fun onQuickAction(request: QuickActionRequest, view: View?, model: ModelBase?) {
        when (request.actionId) {
            1 -> {
                lazyStore.value.reloadScreen()
            }

            2 -> {
                overviewLauncher.launch()
            }

            3 -> {
                context.launchActivity(
                    Intent("android.intent.action.VOICE_COMMAND"),
                    view
                )
            }

            4 -> {
                // setPackage restricts the text assist intent so that only that one package can
                // receive it.
                context.launchActivity(
                    Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST")
                        .setPackage("com.google.android.googlequicksearchbox")
                    ,
                    view
                )
            }

            // Starts the search app's launcher activity by explicit component; on failure, a
            // market details URI for the same package is opened. An exception from that fallback
            // launch is not caught here and leaves the method before dispatch.
            6 -> {
                val packageName = ComponentName(
                    "com.google.android.googlequicksearchbox",
                    "com.google.android.googlequicksearchbox.SearchActivity"
                )

                val intent = Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(packageName)

                try {
                    context.launchActivity(
                        intent,
                        view
                    )
                } catch (e: ActivityLaunchFailedException) {
                    // Search app is missing: open its store page instead
                    val fallback = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.Builder()
                            .scheme("market")
                            .authority("details")
                            .appendQueryParameter("id", "com.google.android.googlequicksearchbox")
                            .build()
                        putExtra(Intent.EXTRA_REFERRER, Uri.Builder()
                            .scheme("android-app")
                            .authority(context.packageName)
                            .build())
                    }
                    context.launchActivity(
                        fallback,
                        view
                    )
                }

            }

            7 -> {
                launchLock.tryLock()
            }

            // Resolves the bottom-surface integration and passes the view to its click handler.
            // With a null view the handler is not called, but the action is still dispatched
            // below.
            20 -> {
                val config = DisplaySurface.BOTTOM_HSI
                val result = sheetController.resolve(true, config)

                val items = result

                view?.let(items.onClick)
            }

            21 -> {
                SettingsActivity.launch(context, view)
            }

            // Without a view the request cannot be bound, so only an error toast is shown, yet
            // dispatch still runs below.
            24 -> {
                if (view != null) {
                    dragHandler.bindIcon(request, this, model, view)
                } else {
                    CrashLogger.showUnknownErrorToast(context)
                }
            }

            90 -> {
                // Only dispatched below
            }

            // 16 and 17 change hidden-app visibility inside a coroutine, so the dispatch below can
            // run before the setting is saved.
            16 -> {
                scope.launch {
                    appSettings.setHiddenAppsVisible(true)
                }
            }

            17 -> {
                scope.launch {
                    appSettings.setHiddenAppsVisible(false)
                }
            }

            18 -> {
                // Throws IllegalArgumentException unless lifetime access is set, which also skips
                // the dispatch.
                require(preferences.hasLifetimeAccess)
            }

            else -> throw SwitchCaseException(request.actionId)
        }

        dispatchAction(request, model, 0)
    }

    /**
     * Mirrors the CALL_PHONE rule of item type 1 for call-category actions on API 23 and 24: the
     * permission is requested and nothing launches. Other actions start with NEW_TASK and
     * RESET_TASK_IF_NEEDED, which replace any earlier flags, and they are never dispatched.
     */
    override fun launchShortcutIntent(opc: ShortcutRequest) {
        val action: ShortcutAction = opc.action

        if (action.category == "call"
            && !atLeastApi25 && atLeastApi23
            && !permissionChecker.hasPermission(Manifest.permission.CALL_PHONE)
            && permissionChecker.hasTelephony()) {

            scope.launch { permissionChecker.requestPermission(Manifest.permission.CALL_PHONE) }
            return
        }

        // addCategory and setFlags modify the action's own Intent object rather than a copy.
        val intent = action.intent.addCategory(Intent.CATEGORY_LAUNCHER)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        intentStarter.launchIntent(intent)
    }

    /**
     * This is the common end of every successful launch: lastAction is updated first, then the
     * item, its model and the action code go to actionDispatcher together with the home screen.
     */
    override fun dispatchAction(justLaunched: ItemInfo, item: ModelBase?, action: Int) {
        lastAction = justLaunched
        val actionRoot = lazyStore.value

        actionDispatcher.dispatch(actionRoot, justLaunched, item, action)
    }

    /**
     * Hidden shortcuts start through their lazily built intent; all other apps start their
     * component through the profile launcher. Any exception skips dispatch: a non-draggable item
     * with a view gets an unavailable message, otherwise a toast is shown.
     */
    fun startShortcut(
        pkg: AppPackageInfo,
        view: View?,
        model: ModelBase?,
        options: Bundle?,
        action: Int
    ) {
        try {
            if (!pkg.isShortcutHidden) {
                shortcutStarter.launcher.startActivity(
                    pkg.component,
                    view?.let(ViewUtils::getScreenBounds),
                    options
                )
            } else {
                // The lazy value is the same Intent each time, so its source bounds are
                // overwritten with the latest view's bounds, or null, before every start.
                pkg.shortcutLazy.value.setSourceBounds(view?.let(ViewUtils::getScreenBounds))
                ContextCompat.startActivity(context, pkg.shortcutLazy.value, options)
            }

            dispatchAction(pkg, model, action)
        } catch (e: Exception) {
            if (!pkg.isDraggable() && view != null) {
                fallbackHandler.showUnavailableMessage(pkg, true)
            } else {
                CrashLogger.showAppNotAvailableToast(context)
            }
        }
    }

    /**
     * Apps are uninstalled and preference items removed; any other ItemInfo subtype throws
     * SwitchCaseException.
     */
    override suspend fun handleAction(option: ItemInfo) {
        when (option) {
            is AppPackageInfo -> {
                uninstallApp(option.component)
            }

            is PreferenceItem -> launchHandler.removeShortcut(option)
            else -> throw SwitchCaseException(option)
        }
    }
}
