package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import common.ActivityResultHandler
import common.ComponentKey as AppComponent
import app.launcher.ItemInfo as LauncherItem

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.LauncherApps.ShortcutQuery
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.database.SQLException
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.util.SwitchCaseException
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps the launcher's app shortcuts in step with the shortcut host, the item store and the
 * launcher model. It registers itself as a listener with four of its dependencies during init.
 * Package changes are batched through updateChannel, and pin state follows the items placed in
 * feeds. It also creates shortcuts from config activities, pin requests, legacy install intents,
 * Sesame entries and URIs.
 */
class ShortcutRepository(
        private val scope: CoroutineScope,
        private val activityResults: ActivityResultHandler,
        settingsListener: ContactSearchSettingsListener,
        private val userProfiles: UserProfiles,
        private val launcherModel: LauncherModel,
        private val prefs: SharedPreferences,
        private val shortcutHost: AppInfoLookup,
        private val itemStore: ItemStore,
        private val shortcutDao: ShortcutDao,
        private val sesame: SesameIntegration,
        private val sesameSettings: SesameSettings,
        private val shortcutItemFactory: ShortcutItemFactory,
        private val popupShortcutFactory: PopupShortcutFactory,
        private val appShortcutFactory: AppShortcutFactory,
        private val sesameShortcutFactory: SesameShortcutFactory,
        private val iconRepository: IconCache,
        private val appSettings: AppSettings,
        private val shortcutSyncDependencies: ShortcutSyncDependencies,
        private val entityBuilders: ShortcutEntityBuilderProvider,
        private val panels: PanelRepository,
        private val panelPlacer: PanelItemPlacer,
        private val panelTracker: OpenPanelTracker,
        profileRepo: ProfileRepo,
        updateChannelFactory: UpdateChannelFactory) : AppInfoLookup.ShortcutChangeCallback,
        ShortcutObserver, KoinComponent, ProfileRepo.ProfileChangeListener, ShortcutProvider,
        ContactSearchSettingsListener.Listener {

    companion object

    /**
     * Each set of package-user pairs the channel hands over goes to updateNougatShortcuts.
     * onChanged feeds the channel, and acceptPinItemRequest calls flush on it.
     */
    private val updateChannel: UpdateChannel<PackageUser> =
            updateChannelFactory.create(1000L) { packageUsers: Set<PackageUser> -> updateNougatShortcuts(packageUsers) }

    /**
     * Uses the globally started Koin instance, so lookups made through KoinComponent resolve
     * against the application-wide container.
     */
    override fun getKoin() = GlobalContext.get()

    /**
     * Registration happens during construction, so callbacks can reach this object before the
     * caller holds the reference.
     */
    init {
        launcherModel.setListener(this)
        profileRepo.register(this)
        shortcutHost.setHost(this)
        settingsListener.register(this)
        // On API 24 and later an empty set is sent through onChanged once at start-up, from a
        // coroutine in scope.
        if (BuildFlags.atLeastApi24) scope.launch { onChanged(emptySet()) }
    }

    /**
     * Does nothing when the state already matches. A shortcut with a non-zero shortcutType can
     * only be unpinned, and unpinning deletes it from the item store. Pinning such a shortcut
     * fails the require with IllegalArgumentException. For type 0, the pin state is pushed to the
     * shortcut host, and then that package is re-read at once rather than through the channel.
     */
    suspend fun setPinned(item: ShortcutItem, pinned: Boolean) {
        if (item.isPinned == pinned) return
        if (item.shortcutType != 0) {
            require(!pinned)
            itemStore.write(10) { writer -> writer.delete(item) }
            return
        }
        // Type 0 shortcuts are host shortcuts, and below API 24 changing their pin state is a
        // no-op.
        if (!BuildFlags.atLeastApi24) return
        val packageHandle = item.packageUser
        withContext(Dispatchers.IO) {
            // The host call runs on the IO dispatcher.
            shortcutHost.setEnabled(packageHandle, item.shortcutId, pinned)
        }
        // The user handle is turned into its serial number, because PackageUser keys use serials
        // rather than handles.
        updateNougatShortcuts(setOf(PackageUser(packageHandle.packageName,
                userProfiles.getSerialNumber(packageHandle.user))))
    }

    override suspend fun resolveIntentUri(label: String, uri: Uri): ShortcutItem? =
            itemStore.write(24) { writer ->
                val builder = entityBuilders.get()
                // Builds an ACTION_VIEW intent for the URI. The first activity that matches
                // provides the package name, and that name is empty when nothing resolves.
                val queryIntent = Intent(Intent.ACTION_VIEW).setData(uri)
                val match: ResolveInfo? = builder.context.packageManager
                        .resolveActivities(queryIntent, defaultOnly = true).firstOrNull()
                val activityInfo: ActivityInfo? = match?.activityInfo
                // A fresh id comes from idGenerator. The URI string and the label are stored
                // together with a normalized copy of the label.
                val entity = ShortcutEntity(0, activityInfo?.packageName ?: "", "", builder.idGenerator.nextId(),
                        uri.toString(), "", "", label, builder.labelNormalizer.format(label, true), 2, null,
                        System.currentTimeMillis(), 4, 0, 0, null, null, 0)
                builder.prepare(entity)
                try {
                    writer.insert(entity)
                } catch (e: SQLException) {
                    CrashLogger.logException(e)
                    null
                }
            }

    /**
     * Callers include init, onProfilesChanged and refreshShortcut with now set to false. Sending
     * batches the set in the channel instead of syncing at once.
     */
    override fun onChanged(packageShortcuts: Set<PackageUser>) {
        CrashReporter.log("onNougatShortcutsChanged: %s", packageShortcuts)
        updateChannel.send(packageShortcuts)
    }

    /**
     * Shortcut and custom items yield their folder contents. Sesame items yield one child for each
     * sms, email or call action. Apps yield their shortcuts followed by their folder children. Any
     * other item yields an empty list.
     */
    override suspend fun getSubItems(item: LauncherItem): List<LauncherItem> {
        val empty: List<LauncherItem> = emptyList()
        if (item !is AppPackageInfo) {
            if (item is ShortcutItem || item is CustomItem) {
                return item.getFolder(launcherModel)?.items ?: empty
            }
            if (item is SesameItem) {
                val actions = item.shortcut.actions.filter { action ->
                    action.category == "sms" || action.category == "email" || action.category == "call"
                }
                return actions.map { action ->
                    SesameActionItem(item.shortcut, action, sesameShortcutFactory.profileKey,
                            sesameShortcutFactory.value)
                }
            }
            return empty
        }
        // Apps flagged with 0x1000 get no shortcuts of their own
        val shortcuts: List<LauncherItem> = if ((item.flags and 0x1000L) == 4096L) {
            empty
        } else {
            // Shortcut lookup hits the database, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) { getShortcuts(item, false) }
        }
        val children = item.getFolder(launcherModel)?.items ?: empty
        return shortcuts + children
    }

    /**
     * Needs a live activity. The steps go in order: start the config activity, wait for result
     * code 5402 (the same code startShortcutConfig passes), then turn the returned data into a
     * shortcut. Every outcome other than RESULT_OK with data ends in
     * UserCanceledShortcutCreationException.
     */
    suspend fun createShortcutFromConfig(configItem: ShortcutConfigInfo): ShortcutItem {
        val activityRef: WeakReference<BaseLauncherActivity> = activityResults.awaitActivity()
        // The activity is held weakly. If it has been collected, creation fails with code 2
        // instead of starting anything.
        val activity = activityRef.get() ?: throw ShortcutCreationException(2, "no activity found", null)
        try {
            startShortcutConfig(activity, configItem)
        } catch (e: NougatShortcutOpException) {
            throw ShortcutCreationException("config failed", e)
        }
        val result = activityResults.awaitResult(5402)
                ?: throw ShortcutCreationException(2, "no result found", null)
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // On API 26 and later the result may carry a PinItemRequest, which takes priority.
                // Otherwise the data is handled as a legacy shortcut install.
                if (BuildFlags.atLeastApi26) {
                    val request = IntentCompat.getParcelableExtra(data, LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                            LauncherApps.PinItemRequest::class.java)
                    if (request != null) {
                        return acceptPinItemRequest(request)
                    }
                }
                return itemStore.write(11, LegacyShortcutInstall(data, false, this))
            }
        }
        throw UserCanceledShortcutCreationException(0)
    }

    override fun onFeedChanged(folder: Feed, oldItems: List<LauncherItem>, newItems: List<LauncherItem>,
                                      added: Collection<LauncherItem>, removed: Collection<LauncherItem>,
                                      isReload: Boolean, isUserAction: Boolean) {
        // Reloads are ignored, so only real edits change pin state.
        if (isReload) return
        if (added.isNotEmpty()) {
            for (item in added) {
                // Shortcuts added to a feed get pinned if they are not pinned yet. Each one runs
                // in its own coroutine.
                if (item is ShortcutItem && !item.isPinned) {
                    scope.launch { setPinned(item, true) }
                }
            }
        }
        if (removed.isNotEmpty()) {
            for (item in removed) {
                // A removed shortcut is unpinned only when it is pinned, not visible and, as
                // checked on IO, no longer held anywhere in the launcher model. This keeps a
                // shortcut pinned while another feed still shows it.
                if (item is ShortcutItem && item.isPinned && !item.isVisible) {
                    scope.launch {
                        val unused = withContext(Dispatchers.IO) { !launcherModel.contains(item) }
                        if (unused) {
                            try {
                                unpin(item)
                            } catch (e: NougatShortcutOpException) {
                                // Unpin failures are reported rather than rethrown, since nothing
                                // awaits this coroutine.
                                ErrorReporter.report(e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the source based on whether Sesame is usable: it must be active, not excluded, enabled
     * in settings and the user's profile unlocked. forPopup chooses between PopupShortcutItem and
     * AppShortcutItem for each stored entity. Database errors are reported, and the stored part
     * then stays empty.
     */
    override fun getShortcuts(app: AppPackageInfo, forPopup: Boolean, excludeSesame: Boolean): List<LauncherItem> {
        val component = app.component
        val userSerial = userProfiles.getSerialNumber(component.user)
        val withSesame = sesame.isActive() && !excludeSesame && sesameSettings.areShortcutsEnabled() &&
                userProfiles.isUnlocked(component.user)
        var shortcuts: List<LauncherItem> = emptyList()
        val result: List<LauncherItem>
        if (withSesame) {
            try {
                shortcuts = shortcutDao.getShortcutsForComponent(component.componentName.packageName, component.componentName.className, userSerial)
                        .map { entity ->
                            if (forPopup) {
                                PopupShortcutItem(entity, popupShortcutFactory.dependencies,
                                        popupShortcutFactory.iconLoader, popupShortcutFactory.shortcutHost)
                            } else {
                                AppShortcutItem(entity, appShortcutFactory.dependencies, appShortcutFactory.iconLoader)
                            }
                        }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            // In the Sesame path, Sesame's recent shortcuts for the component come first and the
            // stored ones for the component follow them.
            var list: List<LauncherItem> = sesame.getRecentComponentShortcuts(component.componentName)
            if (shortcuts.isNotEmpty()) {
                list = list + shortcuts
            }
            result = list
        } else {
            try {
                var entities: List<ShortcutEntity> =
                        shortcutDao.getShortcutsForApp(component.componentName.packageName, component.componentName.className, userSerial)
                // Keep at most 5, letting up to 3 entries flagged 0x10 replace the others
                if (entities.size > 5) {
                    val limited = ArrayList<ShortcutEntity>(5)
                    var flaggedCount = 0
                    for (index in 0 until entities.size) {
                        val entity = entities[index]
                        val size = limited.size
                        val flagged = (entity.flags and 0x10) == 16
                        if (size < 5) {
                            limited.add(entity)
                            if (flagged) {
                                flaggedCount++
                            }
                        } else if (flagged && flaggedCount < 3) {
                            flaggedCount++
                            limited.removeAt(size - flaggedCount)
                            limited.add(entity)
                        }
                    }
                    entities = limited
                }
                shortcuts = entities.map { entity ->
                    if (forPopup) {
                        PopupShortcutItem(entity, popupShortcutFactory.dependencies,
                                popupShortcutFactory.iconLoader, popupShortcutFactory.shortcutHost)
                    } else {
                        AppShortcutItem(entity, appShortcutFactory.dependencies, appShortcutFactory.iconLoader)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            result = shortcuts
        }
        return result
    }

    override suspend fun createSesameShortcut(shortcut: SesameShortcut, action: ShortcutAction?,
                                              component: AppComponent?): ShortcutItem {
        // If Sesame can build a host shortcut, the already stored entity for it is loaded.
        // Otherwise a new entity is written from the Sesame data, including the optional action
        // and component.
        val deepShortcut = sesame.buildShortcutItem(shortcutHost, shortcut)
        if (deepShortcut == null) {
            return itemStore.write(13) { writer ->
                val builder = entityBuilders.get()
                try {
                    writer.insert(builder.fromSesameShortcut(shortcut, component, action))
                } catch (e: java.sql.SQLException) {
                    throw ShortcutCreationException(1, null, e)
                }
            }
        }
        return withContext(Dispatchers.IO) {
            val entity = try {
                // The entity is keyed by package, shortcut id and the user serial for the
                // shortcut's handle. A missing row fails with code 2.
                shortcutDao.find(deepShortcut.info.`package`, deepShortcut.info.id,
                        deepShortcut.appSettings.getSerialForHandle(deepShortcut.info.userHandle))
            } catch (e: java.sql.SQLException) {
                throw ShortcutCreationException(1, null, e)
            }
            if (entity == null) {
                throw ShortcutCreationException(2, "Shortcut not found", null)
            }
            ShortcutItem(entity, shortcutItemFactory.dependencies, shortcutItemFactory.iconLoader)
        }
    }

    /**
     * Only updated items matter here. A shortcut that has become visible but is unpinned gets
     * pinned.
     */
    override fun onItemsChanged(added: Set<LauncherItem>, updated: Set<LauncherItem>, removed: Set<LauncherItem>) {
        if (updated.isEmpty()) return
        for (item in updated) {
            if (item is ShortcutItem && item.isVisible && !item.isPinned) {
                scope.launch { setPinned(item, true) }
            }
        }
    }

    /**
     * The store write does not change the given item. The returned value is the model's current
     * copy, which is looked up on the Main dispatcher.
     */
    override suspend fun setVisible(item: ShortcutItem, visible: Boolean): ShortcutItem {
        if (item.isVisible == visible) return item
        itemStore.write(14) { writer -> writer.setVisible(item, visible) }
        return withContext(Dispatchers.Main) { launcherModel.findItem(item) }
    }

    /**
     * Reads the shortcuts of [item]'s package again: at once when [now], else through the update
     * channel with the other package changes (ShortcutRefreshCoroutine).
     */
    fun refreshShortcut(item: PreferenceItem, now: Boolean) {
        if (now) updateNougatShortcuts(setOf(item.itemKey)) else onChanged(setOf(item.itemKey))
    }

    /**
     * Builds a ShortcutSyncTask from the shared sync dependencies for the given package-user
     * pairs, passing true and false as its two flags.
     */
    fun updateNougatShortcuts(packageShortcuts: Set<PackageUser>) {
        CrashReporter.log("updating nougat shortcuts: $packageShortcuts")
        val dependencies = shortcutSyncDependencies
        ShortcutSyncTask(true, false, packageShortcuts, dependencies.context, dependencies.shortcutHost,
                dependencies.shortcutDao, dependencies.itemStore, dependencies.userProfiles, dependencies.iconCache)
    }

    /**
     * When Sesame is active, returns the stored shortcuts of the current user, then Sesame's
     * recent ones, then the host query results. Otherwise returns all stored shortcuts, but only
     * if the host is accessible, followed by the host results. A database error drops only the
     * stored part.
     */
    override fun searchShortcuts(query: ShortcutQuery): List<LauncherItem> {
        val hostShortcuts: Collection<LauncherItem> = shortcutHost.queryShortcuts(query).filterIsInstance<LauncherItem>()
        val empty: List<LauncherItem> = emptyList()
        return if (sesame.isActive()) {
            val sesameShortcuts: List<LauncherItem> = sesame.getAllRecentShortcuts()
            val entities = try {
                shortcutDao.getShortcutsForUser(userProfiles.currentUserSerial())
            } catch (e: SQLException) {
                CrashLogger.logException(e)
                null
            }
            val stored = entities?.map { entity ->
                AppShortcutItem(entity, appShortcutFactory.dependencies, appShortcutFactory.iconLoader)
            }
            (stored ?: empty) + (sesameShortcuts + hostShortcuts)
        } else {
            var stored: List<LauncherItem> = empty
            if (shortcutHost.canAccess()) {
                val entities = try {
                    shortcutDao.getAll()
                } catch (e: SQLException) {
                    CrashLogger.logException(e)
                    null
                }
                val items = entities?.map { entity ->
                    AppShortcutItem(entity, appShortcutFactory.dependencies, appShortcutFactory.iconLoader)
                }
                if (items != null) {
                    stored = items
                }
            }
            stored + hostShortcuts
        }
    }

    override fun onProfilesChanged(changed: Boolean, initial: Boolean) {
        // Only a real profile change on API 24 and later sends an empty set through onChanged.
        if (changed && BuildFlags.atLeastApi24) {
            scope.launch { onChanged(emptySet()) }
        }
    }

    /**
     * Rejects invalid requests and any request type other than shortcut. It then waits at most
     * 10000 ms for the item store to report an item whose package-user key and shortcut id match
     * the request. Running out of time throws a ShortcutCreationException with code 2.
     */
    override suspend fun acceptPinItemRequest(request: LauncherApps.PinItemRequest): ShortcutItem {
        val requestType = request.requestType
        val valid = request.isValid
        if (!valid || requestType != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            throw ShortcutCreationException(2, "Invalid pin item request: Type: $requestType, isValid: $valid", null)
        }
        val info: ShortcutInfo = request.shortcutInfo
                ?: throw ShortcutCreationException(2, "Pin item request doesn't have shortcut", null)
        val packageHandle = PackageUserKey(info.`package`, info.userHandle)
        val item = withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<ShortcutItem> { continuation ->
                // Completes once the accepted shortcut shows up in the item store
                val listener: (ShortcutItem) -> Unit = { added ->
                    if (continuation.isActive && added.packageUser == packageHandle && added.shortcutId == info.id) {
                        continuation.resume(added)
                    }
                }
                // The cancel hook and the listener are set up before accepting, so an item stored
                // right after accept() cannot be missed.
                continuation.invokeOnCancellation { itemStore.removeListener(listener) }
                itemStore.addListener(listener)
                // Flushing runs any pending package updates now instead of after the channel's
                // delay.
                updateChannel.flush()
                // If accept() returns false, the wait ends with
                // UserCanceledShortcutCreationException.
                if (!request.accept()) {
                    throw UserCanceledShortcutCreationException(0)
                }
            }
        }
        return item ?: throw ShortcutCreationException(2, "timeout", null)
    }

    override suspend fun createShortcut(item: Any, folder: Feed?): ShortcutItem {
        // Existing shortcuts are used as they are. Sesame entries, Sesame actions and config
        // entries are created first. Any other type throws SwitchCaseException.
        val shortcut = when (item) {
            is ShortcutItem -> item
            is SesameItem -> createSesameShortcut(item.shortcut)
            is SesameActionItem -> createSesameShortcut(item.shortcut, item.action)
            is ShortcutConfigInfo -> createShortcutFromConfig(item)
            else -> throw SwitchCaseException(item.toString())
        }
        // The folder is optional. When given, the created shortcut is added to it before being
        // returned.
        folder?.addItem(shortcut)
        return shortcut
    }

    override fun onInstallShortcutIntent(intent: Intent, action: String) {
        // Only the legacy INSTALL_SHORTCUT action is handled, and every other action is ignored.
        // The install is written to the item store from a coroutine in scope.
        if (action != "com.android.launcher.action.INSTALL_SHORTCUT") return
        scope.launch {
            itemStore.write(11, LegacyShortcutInstall(intent, true, this@ShortcutRepository))
        }
    }

    override suspend fun createFolder(): ShortcutItem? {
        // The write returns the inserted folder, or null, together with whether a panel is open at
        // that moment. An open panel means the folder is returned as it is. Otherwise it is placed
        // in the first panel and the model's copy is returned, or it is returned unplaced when
        // there are no panels.
        val (folder, isPanelOpen) = itemStore.write(12) { writer ->
            val builder = entityBuilders.get()
            val context: Context = builder.context
            val name = context.getString(R.string.pop_up_folder_default_name)
            val preferences = builder.preferences
            // The counter persists across calls, and its value before the increment picks the
            // color. For example, count 4 gives 4 % 3 = 1, which is folder_color_variant_b.
            val count = preferences.getInt("dralalio.launcher.key.CREATED_FOLDER_COUNT", 0)
            val editor = preferences.edit()
            editor.putInt("dralalio.launcher.key.CREATED_FOLDER_COUNT", count + 1)
            editor.apply()
            val colors = listOf(R.color.folder_color_variant_a, R.color.folder_color_variant_b,
                    R.color.folder_color_variant_c)
            val color = ContextCompat.getColor(context, colors[count % colors.size])
            val entity = ShortcutEntity(0, "", "", builder.idGenerator.nextId(), "", "", "", name,
                    builder.labelNormalizer.format(name, true), 2, null, System.currentTimeMillis(), 3, 0, 0,
                    null, null, 0)
            entity.color = color
            builder.prepare(entity)
            val created = try {
                writer.insert(entity)
            } catch (e: SQLException) {
                // On a failed insert the exception is logged, and createFolder returns null.
                CrashLogger.logException(e)
                null
            }
            val panel = panelTracker.currentPanel()
            val panelOpen = panel != null && !panel.isHidden()
            Pair(created, panelOpen)
        }
        if (folder == null) return null
        if (isPanelOpen) return folder
        val panel = panels.getPanels().firstOrNull() ?: return folder
        panelPlacer.addItem(folder, panel, true)
        return withContext(Dispatchers.Main) { launcherModel.findItem(folder) }
    }

    fun startShortcutConfig(activity: BaseLauncherActivity, configItem: ShortcutConfigInfo) {
        // A config activity from another profile on API 26 and later is started through an
        // IntentSender from the shortcut host. If sending fails, only a toast is shown, and
        // nothing is thrown to the caller.
        if (BuildFlags.atLeastApi26 && configItem.user != userProfiles.myUserHandle()
                && configItem is ShortcutConfigInfo.Oreo) {
            // Config activities of another profile are started through the shortcut host
            val sender = shortcutHost.getAppInfoIntent(configItem.info)
            try {
                activity.startIntentSenderForResult(sender, 5402, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                CrashLogger.showUnknownErrorToast(activity)
            }
            return
        }
        // Otherwise ACTION_CREATE_SHORTCUT is sent straight to the config component. A missing
        // activity or a SecurityException becomes NougatShortcutOpException, which
        // createShortcutFromConfig turns into a ShortcutCreationException.
        val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
                .setComponent(configItem.component)
        try {
            activity.startActivityForResult(intent, 5402)
        } catch (e: ActivityNotFoundException) {
            throw NougatShortcutOpException(1, null, e)
        } catch (e: SecurityException) {
            throw NougatShortcutOpException(1, null, e)
        }
    }

    override fun onPackageShortcutsChanged(packageName: String, shortcutId: String, sourceBounds: Rect,
                                           startActivityOptions: Bundle, user: UserHandle) {
        // Starts the given package shortcut through shortcutHost with the bounds and options
        // passed in. No state here changes.
        shortcutHost.startPackageShortcut(packageName, shortcutId, sourceBounds, startActivityOptions, user)
    }

    /**
     * This is the same host access check that searchShortcuts uses to decide whether stored
     * shortcuts are included.
     */
    override fun hasShortcutHostPermission(): Boolean = shortcutHost.canAccess()

    override suspend fun unpin(item: ShortcutItem) {
        // For shortcuts with a non-zero shortcutType, this deletes the item from the item store.
        setPinned(item, false)
    }

    override fun onDestroy() {}

    /**
     * The morning-mode usage session in progress, set by whoever starts one; null when none runs.
     * While one runs, starting an app asks the user first (ShortcutActionHandler).
     */
    var activeSession: UsageSession? = null
}
