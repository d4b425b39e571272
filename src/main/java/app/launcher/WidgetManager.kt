/*
 * Manages app widgets for the launcher: it lists installed providers, binds and configures new
 * widget ids, stores them as entries, and builds or reuses host views for stored requests. Hosts
 * register through ensureHostRegistered and are held as weak references. Every host-dependent step
 * asks getHost for the newest live host, so those steps fail or return null until a host is
 * registered. Stored changes go through settingsStore.runInTransaction, which is either awaited
 * inside suspend calls or launched on hostScope from plain calls. Binding runs bindWidgetId, then
 * an optional configure activity, then createWidgetRequest.
 */
package app.launcher

import android.appwidget.AppWidgetManager
import common.DebugLog
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.TransactionTooLargeException
import android.view.View
import common.ActivityResultHandler
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.util.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WidgetManager(
    val context: Context,
    val appSettings: AppSettings,
    val logger: ActivityResultHandler,
    val hostScope: CoroutineScope,
    val settingsStore: AssistantSettings,
    val widgetRequestFactory: WidgetRequestFactory,
    val providerFactory: LauncherProviderFactory
) : Toolbar, LauncherAppWidgetHost.Cancellation {
    /**
     * This is obtained once from the context, and the provider lookups and binds in this class go
     * through it.
     */
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    /**
     * Weak references let a host be collected without being unregistered. Entries whose host is
     * gone stay in the list, and getHost skips them.
     */
    val hostProviders = ArrayList<WeakReference<LauncherAppWidgetHost>>()
    val hostProvider = HostProviderRegistry()
    /**
     * These are the listeners handed out by getWidgetListeners; notifyChanged forwards each change
     * to every one of them.
     */
    val eventChannel = ListenerSet<LauncherAppWidgetHost.Cancellation>()

    /**
     * The host is appended last, so getHost returns it while it is alive. Registering the same
     * host twice adds a second weak reference.
     */
    override fun ensureHostRegistered(host: LauncherAppWidgetHost) {
        host.listeners.add(this)
        hostProviders.add(WeakReference(host))
    }

    override fun getProviders(profile: PackageUserKey?, position: Int): ArrayList<WidgetItemInfo> {
        // Passing true drops widgets with feature bit 2 on Android P and later, as well as the
        // system widgets on EMUI.
        val providers = getInstalledProviders(profile, true)
        val items = ArrayList<WidgetItemInfo>(providers.size)
        var index = 0
        for (info in providers) {
            // Ids run consecutively from position in provider order: position 10 with three
            // providers gives 10, 11 and 12.
            items.add(
                WidgetItemInfo(
                    position + index,
                    info,
                    providerFactory.defaultSize
                )
            )
            index++
        }
        return items
    }

    override suspend fun createWidget(appWidgetId: Int) {
        val reference = logger.awaitActivity()
        val host = getHost() ?: throw WidgetCreationException(3, null, null)
        try {
            val activity = reference.get() as BaseLauncherActivity?
            if (activity == null) {
                throw WidgetCreationException(3, null, null)
            }
            // The configure screen starts with request code 5397, and awaitResult waits on the
            // same code, so the two numbers must stay equal.
            host.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, 5397, null)
            logger.awaitResult(5397)
        } catch (e: Exception) {
            throw WidgetCreationException(1, null, e)
        }
    }

    // The most recently registered host that is still alive.
    fun getHost(): LauncherAppWidgetHost? {
        var host: LauncherAppWidgetHost? = null
        // The loop walks from the end of the list, so the first live referent it finds is the
        // newest one. Later iterations do nothing once host is set.
        for (item in hostProviders.indices.reversed()) {
            val reference = hostProviders[item]
            if (host == null) {
                host = reference.get()
            }
        }
        return host
    }

    override suspend fun bindWidget(
        widgetInfo: WidgetItemInfo,
        isImmediate: Boolean,
        extras: Bundle?,
        allowAsync: Boolean,
        cancellation: Toolbar.Cancellation?
    ): WidgetRequest {
        val info = widgetInfo.providerInfo
        // bindWidgetId runs outside the try. It deletes its own id when the user declines the
        // bind, and the catch below covers only the steps after it.
        val appWidgetId = bindWidgetId(info, extras)
        try {
            if (allowAsync) {
                // Reconfigurable widgets whose configuration is optional skip the configure step.
                val needsConfigure = if (info.configure != null) {
                    // The device must be on S or later and both feature bits 1 and 4 must be set.
                    // For example, features 5 skips configuring, but features 1 alone still needs
                    // it.
                    val configurationOptional = SdkVersions.isAtLeastS &&
                        SdkVersions.isAtLeastP && (info.widgetFeatures and 1) == 1 &&
                        (info.widgetFeatures and 4) == 4
                    !configurationOptional
                } else {
                    false
                }
                if (needsConfigure) {
                    createWidget(appWidgetId)
                }
            }
            if (cancellation != null && !cancellation.isCancellationRequested()) {
                throw WidgetCreationException(3, null, null)
            }
            // Storage failures in this step already arrive as WidgetCreationException, so the
            // catch below also frees the id for them.
            return createWidgetRequest(appWidgetId, info, isImmediate)
        } catch (e: WidgetCreationException) {
            // -1 marks an invalid id. Any other id was allocated above and is deleted from the
            // host, so no bound id is left without a stored entry.
            if (appWidgetId != -1) {
                getHost()?.deleteAppWidgetId(appWidgetId)
            }
            throw e
        }
    }

    override fun unregisterHost(host: LauncherAppWidgetHost) {
        // Listening stops before the host is dropped, then every weak reference to it is removed.
        // References to other hosts, live or collected, stay in the list.
        host.updateListening(false)
        hostProviders.removeAll(HostDetachLambda(host))
        host.listeners.remove(this)
    }

    fun getInstalledProviders(profile: PackageUserKey?, filter: Boolean): List<AppWidgetProviderInfo> {
        val appWidgetManager = appWidgetManager
        val providers: List<AppWidgetProviderInfo> = try {
            // With no profile, the providers of every profile from appSettings.getProfiles are
            // joined together. With a profile, only that package for that user is returned.
            if (profile == null) {
                val list = ArrayList<AppWidgetProviderInfo>()
                for (user in appSettings.getProfiles()) {
                    list.addAll(appWidgetManager.getInstalledProvidersForProfile(user))
                }
                list
            } else {
                val user = profile.user
                if (SdkVersions.isAtLeastO) {
                    appWidgetManager.getInstalledProvidersForPackage(profile.packageName, user)
                } else {
                    // Before Android O there is no per-package query, so the whole list for the
                    // profile is copied and narrowed to the package.
                    val list = ArrayList(appWidgetManager.getInstalledProvidersForProfile(user))
                    list.retainAll { it.provider.packageName == profile.packageName }
                    list
                }
            }
        } catch (e: TransactionTooLargeException) {
            // A reply too large for one binder transaction gives an empty list instead of failing
            // the caller.
            emptyList()
        }
        // On EMUI the system's own widgets are hidden from the list.
        val isEmui = if (Build.MANUFACTURER.contains("huawei", true)) {
            var emuiVersion: String? = null
            try {
                // SystemProperties is not public API, so the property is read by reflection. A
                // null or empty value becomes the empty string.
                val version = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
                    .invoke(null, "ro.build.version.emui") as String?
                emuiVersion = if (version.isNullOrEmpty()) "" else version
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }
            // A device whose manufacturer contains huawei counts as EMUI when the property is
            // non-empty. It also counts when reading the property threw, because emuiVersion then
            // stays null.
            emuiVersion == null || emuiVersion.length > 0
        } else {
            false
        }
        // When neither filter nor the EMUI rule applies, the list is returned as is.
        if (!isEmui && !filter) {
            return providers
        }
        return providers.filter { info ->
            val excluded = if (filter && SdkVersions.isAtLeastP && (info.widgetFeatures and 2) == 2) {
                true
            } else if (isEmui) {
                val packageName = info.provider.packageName
                packageName.contains("huawei", true) || packageName.startsWith("com.android.", false)
            } else {
                false
            }
            !excluded
        }
    }

    override fun createWidgetView(request: WidgetRequest, container: WidgetContainer): WidgetHostView? {
        // Without a live host, no view can be made or reused.
        val host = getHost() ?: return null
        val appWidgetId = request.appWidgetId
        val views = host.views
        var existing = views.get(appWidgetId)
        // A placeholder is treated as absent, so a real view can replace it.
        if (existing is PlaceholderWidgetView) {
            existing = null
        }
        if (existing != null) {
            val widgetItemInfo = existing.widgetItemInfo
            // Reuse needs an equal request with the same revision. Then only the container is
            // updated and nothing is rebound.
            if (widgetItemInfo != null && widgetItemInfo == request && widgetItemInfo.revision == request.revision) {
                existing.widgetContainer = container
                return existing
            }
        }
        // In safe mode no new view is built, but a reusable view found above is still returned.
        if (context.packageManager.isSafeMode) {
            return null
        }
        val component = request.component
        // The provider info source depends on the flags. Flag 2 leaves it null, flag 1 searches
        // the installed providers for the component's package and user, and otherwise the system
        // info for the bound id is used.
        val info: AppWidgetProviderInfo? = if (request.hasFlag(2)) {
            null
        } else if (request.hasFlag(1)) {
            getInstalledProviders(PackageUserKey(component.componentName.packageName, component.user), false)
                .firstOrNull { component.componentName == it.provider }
        } else {
            appWidgetManager.getAppWidgetInfo(appWidgetId)
        }
        val restoreStatus = request.restoreStatus
        // Restore handling runs only when some of the low six restoreStatus bits are set and flag
        // 2 is absent.
        if (!request.hasFlag(2) && (restoreStatus and 0x3f) != 0) {
            if (info == null) {
                DebugLog.log(
                    "Removing restored widget: id=" + appWidgetId + " belongs to component " + component +
                        ", as the provider is null"
                )
                // refreshWidget frees the id and removes the stored item asynchronously, so the
                // restored widget is dropped.
                refreshWidget(request)
                return null
            }
            if (request.hasFlag(1)) {
                if (!request.hasFlag(16)) {
                    val restoreHost = getHost()
                    if (restoreHost != null) {
                        // A fresh id is allocated and bound to the stored component. The new id
                        // and the adjusted status are then written back asynchronously.
                        val newAppWidgetId = restoreHost.allocateAppWidgetId()
                        var status = restoreStatus or 0x10
                        val user = component.user
                        val options = Bundle()
                        val bound = appWidgetManager.bindAppWidgetIdIfAllowed(
                            newAppWidgetId,
                            user,
                            component.componentName,
                            options
                        )
                        val skipConfigure = request.hasFlag(32)
                        // Example: restoreStatus 0x04 becomes 0x14 with bit 0x10 added, and
                        // clearing 0x20 leaves it 0x14. A successful bind clears the low six bits
                        // to 0, and 4 is set again when the provider has a configure activity and
                        // flag 32 is absent.
                        status = status and 0x20.inv()
                        if (bound) {
                            status = status and 0x3f.inv()
                            if (info.configure != null && !skipConfigure) {
                                status = status or 4
                            }
                        }
                        hostScope.launch {
                            settingsStore.runInTransaction(18) { transaction ->
                                val entry = transaction.resolve(request).toEntry()
                                entry.appWidgetId = newAppWidgetId
                                entry.restoreStatus = status
                                transaction.createShortcut(entry)
                            }
                        }
                    }
                }
            } else if (request.hasFlag(4) && info.configure == null) {
                hostScope.launch {
                    settingsStore.runInTransaction(18) { transaction ->
                        val entry = transaction.resolve(request).toEntry()
                        entry.restoreStatus = 0
                        transaction.createShortcut(entry)
                    }
                }
            }
        }
        // This tests the restoreStatus read at the start, so whenever its low six bits are nonzero
        // the method returns null, even if a restore update was just launched.
        if ((restoreStatus and 0x3f) == 0) {
            if (info == null) {
                // With no provider info, the container shows an unavailable state whose action
                // removes the widget through refreshWidget.
                container.showUnavailable { refreshWidget(request) }
                return null
            }
            request.applyProviderInfo(info)
            var view = views.get(appWidgetId)
            if (view is PlaceholderWidgetView) {
                view = null
            }
            if (view == null) {
                // A host that is not listening gets a placeholder stored under the id instead of a
                // real view. Later calls treat that placeholder as absent.
                if (!host.isListening) {
                    val placeholder = PlaceholderWidgetView(context)
                    placeholder.setAppWidget(appWidgetId, info)
                    views.put(appWidgetId, placeholder)
                    view = placeholder
                } else {
                    try {
                        view = host.createView(context, appWidgetId, info) as WidgetHostView
                    } catch (e: Exception) {
                        // Binder failures, either an oversized transaction or a dead remote
                        // process, produce an error view that reuses any view already stored for
                        // the id. Other exceptions are logged and give null.
                        if (e.cause is TransactionTooLargeException || e.cause is DeadObjectException) {
                            val errorView = views.get(appWidgetId)
                                ?: WidgetHostView(context).also { views.put(appWidgetId, it) }
                            errorView.setAppWidget(appWidgetId, info)
                            errorView.showError()
                            view = errorView
                        } else {
                            CrashLogger.logException(e)
                            view = null
                        }
                    }
                }
            }
            if (view == null) {
                return null
            }
            // Each view returned from here is made visible and focusable and is tied to this
            // request and container before onBound runs.
            view.visibility = View.VISIBLE
            view.isFocusable = true
            view.widgetItemInfo = request
            view.widgetContainer = container
            view.onBound()
            return view
        }
        return null
    }

    suspend fun bindWidgetId(info: AppWidgetProviderInfo, extras: Bundle?): Int {
        val provider = info.provider
        val profile = info.profile
        val host = getHost() ?: throw WidgetCreationException(2, "Couldn't allocate ID", null)
        val appWidgetId = host.allocateAppWidgetId()
        // A silent bind is tried first. If the system refuses, the user is asked through the bind
        // intent, which carries the allocated id, the provider and the profile.
        if (appWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, profile, provider, extras)) {
            return appWidgetId
        }
        val intent = Intent("android.appwidget.action.APPWIDGET_BIND").putExtra("appWidgetId", appWidgetId)
            .putExtra("appWidgetProvider", provider).putExtra("appWidgetProviderProfile", profile)
        try {
            // This uses request code 5398. Only a -1 result code counts as granted; any other
            // code, or a null result, frees the id and throws UserCanceledWidgetCreationException.
            val result = logger.startActivityForResult(intent, 5398, null)
            if (result != null && result.resultCode == -1) {
                return appWidgetId
            }
            if (appWidgetId != -1) {
                getHost()?.deleteAppWidgetId(appWidgetId)
            }
            throw UserCanceledWidgetCreationException(0)
        } catch (e: ActivityNotFoundException) {
            // A missing bind activity is reported as WidgetCreationException code 1.
            throw WidgetCreationException(1, null, e)
        }
    }

    suspend fun createWidgetRequest(
        id: Int,
        info: AppWidgetProviderInfo,
        isImmediate: Boolean
    ): WidgetRequest {
        // An id of -1 never reaches storage. require throws IllegalArgumentException, which the
        // catches below do not convert.
        require(id != -1) { "id invalid" }
        try {
            // Transaction code 17 runs WidgetEntryLambda, and either kind of storage failure
            // becomes WidgetCreationException code 1.
            return settingsStore.runInTransaction(17, WidgetEntryLambda(isImmediate, this, info, id)) as WidgetRequest
        } catch (e: EntityException) {
            throw WidgetCreationException(1, null, e)
        } catch (e: SQLException) {
            throw WidgetCreationException(1, null, e)
        }
    }

    override fun isBindingAllowed(): Boolean = !context.packageManager.isSafeMode

    override fun getWidgetListeners(): ListenerSet<LauncherAppWidgetHost.Cancellation> = eventChannel

    override fun notifyChanged() {
        // One shared ResetEventsLambda delivers notifyChanged to each listener, so no callback is
        // allocated per call.
        eventChannel.forEach(ResetEventsLambda.instance)
    }

    override fun refreshWidget(request: WidgetRequest) {
        // This runs later on hostScope: it frees the host id when valid, then removes the stored
        // item in transaction 19. The caller sees no result and no error.
        hostScope.launch {
            val appWidgetId = request.appWidgetId
            if (appWidgetId != -1) {
                getHost()?.deleteAppWidgetId(appWidgetId)
            }
            settingsStore.runInTransaction(19, RemoveWidgetLambda(request))
        }
    }

    override suspend fun updateWidgetSize(
        request: WidgetRequest,
        w1: Int?,
        h1: Int?,
        w2: Int?,
        h2: Int?
    ): WidgetRequest = settingsStore.runInTransaction(18, UpdateWidgetLambda(request, w1, h1, w2, h2)) as WidgetRequest

    override fun applyFlags(item: ItemRequest, flags: Int, context: Int) {
        // Every field of the item is copied unchanged except flags, and the row is stored
        // asynchronously.
        val row = ShortcutRow(
            item.id.toLong(), item.packageName, item.title, item.userSerial, item.shortcutId, item.launchIntents,
            item.label, item.normalizedLabel, flags, item.itemType, item.usage, item.customIconId, item.iconColor
        )
        hostScope.launch {
            // The Int named context is used as the transaction code; it is not an Android Context.
            settingsStore.runInTransaction(context) { transaction -> transaction.createApp(row) }
        }
    }

    override fun getWidgetInfo(appWidgetId: Int): AppWidgetProviderInfo? = appWidgetManager.getAppWidgetInfo(appWidgetId)

    override fun getHostProviderRegistry(): HostProviderRegistry = hostProvider

    companion object
}
