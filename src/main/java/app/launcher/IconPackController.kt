/*
 * Coordinates choosing and applying an icon pack: it loads pack previews and the installed pack
 * list, asks the user through dialog action objects handed to dialogController, saves the
 * selection in packSelection, and re-themes launcher icons with a Refresh pass. applyIconPack
 * confirms a pack and leads into resolveIconPackChoice, which picks a refresh mode, saves the pack
 * and calls refreshIcons. refreshIcons runs the refresh behind a progress dialog, then may offer
 * to replace leftover custom icons. The per-item paths (loadIconPackIcons, collectIconsForPack,
 * onIconPicked) open pickers for one launcher item. Blocking loads go to Dispatchers.Default or IO
 * through withContext, and dialogs are awaited in the calling coroutine.
 */
package app.launcher

import app.launcher.ItemInfo as LauncherItem
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.addRowDefaults
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.util.ServerConnectionException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the collaborators shared by every flow below; several dialog actions built here receive
 * this controller itself as a constructor argument.
 */
class IconPackController(
    val packSelection: AssistantRepository,
    val iconCache: IconCache,
    val packageLookup: PackageLookup,
    val iconThemeController: IconThemeController,
    val iconRepository: ProfileRepository,
    val appContext: Context,
    val dialogController: ItemPickerActions,
    val userHandleProvider: AppSettings,
    val iconPackActivityHook: AnalyticsTracker,
    val replaceChoiceHolder: IntegrationSwitch,
    val bindings: IconAssistantDeps,
    val scope: CoroutineScope,
    val refreshMutex: IconAssistantController,
    val sharedPreferences: SharedPreferences,
    val configHolder: IconStores,
    val packRepository: ResourceLoader,
    val errorReporter: ErrorReporter,
    val settingsStore: IconPackSettings,
) {
    /**
     * Resolved once from appContext; loadAppIcon looks up installed packages' icons through it.
     */
    val packageManager: PackageManager =
        appContext.packageManager

    /**
     * Shared by loadAppIcon and createDotsIcon, which both badge their drawable with the handle
     * from userHandleProvider.
     */
    val iconFactory: BadgedIconFactory =
        iconCache.getIconFactory()

    /**
     * DialogOption is the only case that carries data, a nullable IconPackInfo; every other case
     * is a singleton object.
     */
    sealed class IconResult {

        object RestoreOne : IconResult()

        object RestoreTwo : IconResult()

        class DialogOption(
            val value: IconPackInfo?,
        ) : IconResult()

        object Cancelled : IconResult()

        object Failed : IconResult()

        object EditIndividually : IconResult()

        object GetMoreIconPacks : IconResult()

        object IconAssistant : IconResult()

    }

    /**
     * Returned by pickSingleReplaceChoice; resolveIconPackChoice keeps RESET_ALL_CUSTOM_ICONS for
     * RESET, switches to ONLY_REFRESH for KEEP, and for ENABLE_ICON_ASSISTANT shows the feature
     * dialog and stops.
     */
    enum class RestoreChoice {

        RESET,

        KEEP,

        ENABLE_ICON_ASSISTANT

    }

    /**
     * Returned by askReplaceChoice after a refresh; refreshIcons opens ManualReplacePage for
     * REPLACE_MANUALLY, the feature dialog for ENABLE_ICON_ASSISTANT, and does nothing more for
     * USE_DEFAULT_ICONS.
     */
    enum class ReplaceChoice {

        REPLACE_MANUALLY,

        USE_DEFAULT_ICONS,

        ENABLE_ICON_ASSISTANT

    }

    /**
     * Loads the pack preview on Dispatchers.Default, asks for confirmation with
     * IconPackApplyAction, and returns whatever resolveIconPackChoice returns; false means nothing
     * was applied.
     */
    suspend fun applyIconPack(
        host: HomeScreen,
        packageName: String,
        activity: ApplyIconPackActivity,
    ): Boolean {
        val preview =
            withContext(
                Dispatchers.Default
            ) {
                packSelection.loadPreview(packageName, activity)
            } ?:

            run {
                // Because run is inline, the return false below leaves applyIconPack itself, so a
                // null preview shows the toast and ends the whole call.
                CrashLogger.showUnknownErrorToast(activity)
                return false
            }

        val pack = preview.pack

        val icon = preview.icon

        val result =
            dialogController.getItemState(
                activity.drawerState,
                IconPackApplyAction(pack, icon)
            )

        // Any result other than POSITIVE returns before setIconPack is reached, so the stored pack
        // stays as it was.
        if (result != DialogResult.POSITIVE) {
            return false
        }

        return resolveIconPackChoice(host, pack)
    }

    /**
     * Checks the pack status on Dispatchers.IO first; UpdateRequired opens an UpdateItem dialog
     * instead of the picker, and any other status goes straight to collectIconsForPack.
     */
    suspend fun loadIconPackIcons(
        item: LauncherItem,
        host: HomeScreen,
    ) {
        when (val status = withContext(Dispatchers.IO) { packSelection.checkStatus() }) {
            is UpdateRequired -> {
                // UpdateItem takes its dependencies from bindings rather than from this
                // controller's properties of the same names.
                dialogController.setSelection(
                    UpdateItem(
                        item,
                        status,
                        this,
                        host,
                        bindings.packSelection,
                        bindings.iconCache,
                        bindings.iconThemeController,
                        bindings.packageManager,
                        bindings.iconRepository,
                        bindings.appContext
                    ),
                    null
                )
            }

            else -> {
                collectIconsForPack(item, host)
            }
        }
    }

    /**
     * Returns false only if the refresh throws ServerConnectionException or the user answers
     * NEGATIVE in the assistant-applied dialog; a true result in the other modes can still lead to
     * the replace prompt for custom icons.
     */
    suspend fun refreshIcons(
        host: HomeScreen,
        mode: Refresh.RefreshMode,
    ): Boolean {
        // Filled in by the progress dialog once it is shown, so it can be dismissed afterwards
        val progressDialog = Ref.ObjectRef<DialogModel>()

        // The progress dialog is opened before the refresh starts, which gives the action a chance
        // to store its DialogModel in progressDialog.
        dialogController.observeItem(null, IconPackChangeAction(mode, this, progressDialog))

        val success =
            try {
                val deps = iconThemeController.colorProvider

                val count =
                    Refresh(
                        mode,
                        deps.profileRepository,
                        deps.database,
                        deps.iconStore,
                        deps.appSettings,
                        deps.shortcutStore,
                        deps.widgetStore,
                        deps.folderStore,
                        deps.packSelection,
                        deps.iconAssistant
                    ).run()

                // Example: in IA_AUTO_REPLACE_AND_RESTORE with count 3, the dialog is shown and
                // NEGATIVE makes success false; with count 0 no dialog is shown and success is
                // true.
                if (mode == Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE && count != 0) {
                    dialogController.getItemState(
                        null,
                        AssistantIconsAppliedAction(this, count, host)
                    ) != DialogResult.NEGATIVE
                } else {
                    true
                }
            } catch (e: ServerConnectionException) {
                // A connection failure is reported and turned into false, so execution still
                // reaches the progress-dialog handling below.
                errorReporter.report(e, null)
                false
            }

        // Runs after both success and ServerConnectionException; nothing is passed to addItem when
        // the action never stored a dialog.
        progressDialog.element?.let {
            dialogController.addItem(it, false, null)
        }

        // After a failure, or in auto-replace mode where the assistant dialog already covered the
        // replaced icons, there is no custom-icon follow-up.
        if (!success || mode == Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE) {
            return success
        }

        val customIcons =
            refreshMutex.loadCustomIcons(false)

        // askReplaceChoice requires a non-empty collection, so this check also keeps its require
        // from throwing.
        if (customIcons.isEmpty()) {
            return success
        }

        when (askReplaceChoice(customIcons)) {
            ReplaceChoice.REPLACE_MANUALLY -> showManualReplace(host)
            ReplaceChoice.ENABLE_ICON_ASSISTANT -> showIconAssistantFeatures(host)
            else -> {}
        }

        return success
    }

    /**
     * Fails with IllegalArgumentException for an empty collection. ReplaceChoiceDialog gets only
     * the item count; for 4 icons it is built with 4, and a single pick such as REPLACE_MANUALLY
     * is returned while an empty selection gives null.
     */
    suspend fun askReplaceChoice(
        items: Collection<*>,
    ): ReplaceChoice? {
        require(items.isNotEmpty())

        val result: Collection<ReplaceChoice> =
            dialogController.awaitSelection(
                ReplaceChoiceDialog(items.size, this)
            )

        // A selection of two or more choices throws instead of picking one of them.
        require(result.size <= 1)

        return if (result.size == 1) result.first()
        else null
    }

    /**
     * Same contract as askReplaceChoice, except that ResetIconsAction receives the icon sources
     * themselves rather than a count.
     */
    suspend fun pickSingleReplaceChoice(
        items: Collection<ResourceIconSource>,
    ): RestoreChoice? {
        require(items.isNotEmpty())

        val result: Collection<RestoreChoice> =
            dialogController.awaitSelection(
                ResetIconsAction(items)
            )

        require(result.size <= 1)

        return if (result.size == 1) result.first()
        else null
    }

    /**
     * Builds a cancelable dialog listing three assistant features under row ids 0, 1 and 2, then
     * adds a header with the analytics hook, the integration switch, the assistant's current
     * enabled state and the toggle and confirm actions.
     */
    fun showIconAssistantFeatures(host: HomeScreen) {
        dialogController.collectItems<Int> {
            it.setTitle(it.getString(R.string.icon_assistant))

            it.setHeader(
                it.getString(R.string.icon_assistant_feature_list_title),
                false
            )

            it.setCancelable(true)

            it.addRowDefaults(
                0,
                it.getString(R.string.icon_assistant_feature_auto_restore_title),
                it.getString(R.string.icon_assistant_feature_auto_restore_summary),
                it.getSectionAt(R.drawable.ic_history_rounded_24),
            )

            it.addRowDefaults(
                1,
                it.getString(R.string.icon_assistant_feature_suggestions_title),
                it.getString(R.string.icon_assistant_feature_suggestions_summary),
                it.getSectionAt(R.drawable.ic_flash),
            )

            it.addRowDefaults(
                2,
                it.context.joinResourceStrings(
                    R.string.concatenation_colon,
                    R.string.coming_soon,
                    R.string.icon_assistant_feature_auto_apply_title
                ),
                it.getString(R.string.icon_assistant_feature_auto_apply_summary),
                it.getSectionAt(R.drawable.ic_magic),
            )

            // refreshMutex.enabled is read once while the dialog is built, so the header starts
            // from the state at that moment.
            it.addHeader(
                this@IconPackController.iconPackActivityHook,
                this@IconPackController.replaceChoiceHolder,
                this@IconPackController.refreshMutex.enabled,
                IconAssistantToggle(this@IconPackController),
                IconAssistantConfirm(
                    this@IconPackController,
                    host
                )
            )
        }
    }

    /**
     * Loads the installed packs and the custom icon count, checks that the stored pack is still
     * installed, then opens IconPackPickerAction.
     */
    suspend fun applyIconsToApps(host: HomeScreen) {
        val packs =
            ArrayList(packageLookup.loadIconPacks())

        val customIconCount =
            refreshMutex.loadCustomIcons(true).size

        // A mutable box, so IconPackPickerAction shares the same current-pack value that this
        // method clears below.
        val currentPack = Ref.ObjectRef<String?>()
        currentPack.element =
            packSelection.getIconPackPackage()

        val selected =
            packs.firstOrNull { it.packageName == currentPack.element }

        // The stored pack is no longer installed
        if (selected == null && currentPack.element != null) {
            // Example: if "x" is stored but no loaded pack has that package name, the selection is
            // cleared, icons are reapplied without a pack, and the picker receives null for both
            // selected and currentPack.
            packSelection.setIconPack(null)
            iconThemeController.applyIcons()
            currentPack.element = null
        }

        dialogController.collectItems(
            IconPackPickerAction(this, selected, customIconCount, currentPack, packs, host)
        )
    }

    /**
     * The "~dots~" key selects a bundled tinted drawable instead of a package lookup; any other
     * key is treated as a package name whose application icon is fetched. The result is badged for
     * the current user handle.
     */
    fun loadAppIcon(
        context: Context,
        s: String,
    ): Drawable? {
        val icon =
            if (s == "~dots~") {

                val drawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_dots_icon_pack)

                TintedIconDrawable(
                    drawable,
                    IconColors(
                        0,
                        -1,
                    ),
                    0.7222222f
                )
            } else {

                try {
                    packageManager.getApplicationIcon(s)
                } catch (ex: PackageManager.NameNotFoundException) {
                    null
                }
            }

        // A package that is not installed yields null here instead of a NameNotFoundException
        // reaching the caller.
        if (icon == null) {
            return null
        }

        val handle =
            userHandleProvider.getMyHandle()

        return iconFactory.createBadgedIcon(
            icon,
            handle
        )
    }

    /**
     * Example: assistant enabled, default pack and the auto-apply pref true gives
     * IA_AUTO_REPLACE_AND_RESTORE; a null pack gives IA_AUTO_RESTORE; assistant disabled with two
     * custom icons and KEEP chosen gives ONLY_REFRESH; assistant disabled with no custom icons
     * keeps RESET_ALL_CUSTOM_ICONS.
     */
    suspend fun resolveIconPackChoice(
        host: HomeScreen,
        pack: IconPackInfo?,
    ): Boolean {
        var mode = Refresh.RefreshMode.RESET_ALL_CUSTOM_ICONS

        val assistantEnabled =
            refreshMutex.enabled

        // Loaded in every case, but only read in the branch where the assistant is off.
        val customIcons =
            withContext(Dispatchers.Default) {
                refreshMutex.getCustomIcons()
            }

        if (assistantEnabled) {
            val canAutoApply = pack != null && pack.isDefault

            mode = Refresh.RefreshMode.IA_AUTO_RESTORE

            if (canAutoApply &&
                refreshMutex.prefs.getBoolean(
                    "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED",
                    false
                )
            ) {
                mode = Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE
            }
        } else if (customIcons.isNotEmpty()) {
            when (pickSingleReplaceChoice(customIcons)) {
                // No choice returns before setIconPack, so the previous pack stays selected.
                null -> return false
                RestoreChoice.RESET -> {}
                RestoreChoice.KEEP -> mode = Refresh.RefreshMode.ONLY_REFRESH
                RestoreChoice.ENABLE_ICON_ASSISTANT -> {
                    showIconAssistantFeatures(host)
                    return false
                }
            }
        }

        // A null pack is passed through as well; this is the only place in these flows that stores
        // a chosen pack.
        packSelection.setIconPack(pack)

        return refreshIcons(host, mode)
    }

    /**
     * Opens a picker for one launcher item over the installed packs, marking the package currently
     * stored in packSelection.
     */
    suspend fun collectIconsForPack(
        item: LauncherItem,
        host: HomeScreen,
    ) {
        val packs =
            ArrayList(packageLookup.loadIconPacks())

        val currentPack =
            packSelection.getIconPackPackage()

        dialogController.collectItems(
            IconPackPickerDialog(item, currentPack, packs, this, host)
        )
    }

    /**
     * Runs loadAppIcon on Dispatchers.Default, with the same null result for a missing package.
     */
    suspend fun fetchIconPackInfo(
        context: Context,
        packageName: String,
    ): Drawable? =
        withContext(Dispatchers.Default) {
            loadAppIcon(context, packageName)
        }

    /**
     * If the picked icon's package equals packageName, or no matching icon is found, the icon is
     * applied to the item directly. Otherwise the match's drawable is loaded on Dispatchers.IO and
     * IconReplacementDialog is shown with the original picker dialog.
     */
    suspend fun onIconPicked(
        host: HomeScreen,
        item: LauncherItem,
        packageName: String,
        source: IconSource,
        dialog: DialogModel,
    ) {
        // Look for a matching icon only when the picked icon comes from another pack
        val match =
            if (source.second() == packageName) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    packageLookup.findMatchingIcon(item, source)
                }
            }

        if (match == null) {
            host.applyIcon(source, item)
            return
        }

        val cache = iconCache

        val drawable =
            withContext(Dispatchers.IO) {
                match.loadDrawable(packSelection)
            }

        dialogController.observeItem(
            null,
            IconReplacementDialog(dialog, this, source, item, drawable, match, host)
        )
    }

    companion object {}

    /**
     * Reads the theme colour from context, falling back to 0 when the attribute is unset, and
     * white from resources to tint drawable resource i loaded through appContext; badging then
     * runs on Dispatchers.Default.
     */
    suspend fun createDotsIcon(
        context: Context,
        i: Int,
    ): Drawable {
        val typedValue =
            context.obtainStyledAttributes(
                intArrayOf(
                    R.attr.primaryColorThinAgainstWhite
                )
            )

        val icon =
            try {
                val iconColors =
                    IconColors(
                        typedValue.getColor(0, 0),
                        ContextCompat.getColor(context, R.color.white)
                    )

                TintedIconDrawable(
                    ContextCompat.getDrawable(appContext, i),
                    iconColors
                )
            } finally {
                // Done in finally so the TypedArray is recycled even when loading or tinting the
                // drawable throws.
                typedValue.recycle()
            }

        return withContext(Dispatchers.Default) {
            iconFactory.createBadgedIcon(
                icon,
                userHandleProvider.getMyHandle()
            )
        }
    }

    /**
     * Opens ManualReplacePage with the controller and the four stores from configHolder;
     * refreshIcons reaches it through REPLACE_MANUALLY.
     */
    fun showManualReplace(host: HomeScreen) {
        host.openPage(
            ManualReplacePage(
                this,
                configHolder.packStore,
                configHolder.iconStore,
                configHolder.appStore,
                configHolder.itemStore
            )
        )
    }

}
