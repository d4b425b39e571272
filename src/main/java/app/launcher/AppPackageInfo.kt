package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import android.view.View
import common.ComponentKey
import org.koin.java.KoinJavaComponent

/**
 * An installed app shown as a launcher item: the launcher activity [component] of a package for
 * one user profile, with its label and launch count (held in spanY, which SMART_SORT orders by).
 * Its icon is loaded through LauncherApps; starting it hands it to ClickEvent.onShortcutClicked.
 */
class AppPackageInfo(
    val component: ComponentKey,
    itemKey: PackageUser,
    itemId: RemovalEvent,
    label: String,
    launchCount: Int,
    payload: Payload
) : ItemInfo(
    itemKey, itemId, label, component.componentName.flattenToString(), 1, SuggestionBase.Default,
    launchCount, payload
) {
    /**
     * A slot of LauncherRepository (item type 0) made from its App [row]: the row's activity
     * (title is its class name) for the profile whose serial number the row holds (timestamp; the
     * current profile when that one is gone), its id, label (the user's, when renamed) and launch
     * count (status), its flag bits (retries) and its position (priority).
     */
    constructor(row: DownloadInfo, payload: Payload) : this(
        ComponentKey(
            ComponentName(row.packageName, row.title),
            payload.context.getSystemService(UserManager::class.java)?.getUserForSerialNumber(row.timestamp)
                ?: Process.myUserHandle()
        ),
        PackageUser(row.packageName, row.timestamp),
        RemovalEvent(row.id, 0),
        (if (row is DownloadRecord) row.shownLabel else row.label) ?: "",
        row.status,
        payload
    ) {
        flags = row.retries.toLong()
        slotIndex = row.priority
        this.row = row
    }

    private var row: DownloadInfo? = null

    /** The stored App row the slot was made from (ItemUpdateTask renames the app through it). */
    val record: DownloadRecord
        get() = row as DownloadRecord

    /** The options sheet's header offers the icon editor and renaming (ItemUpdateTask renames apps). */
    override fun isEditable(): Boolean = true

    override fun hasRename(): Boolean = true

    /** The slot's position among the slots (its row's priority column); 0 when none was given. */
    var slotIndex: Int = 0

    /** The package and profile of the slot ([itemKey]). */
    val key: PackageUser
        get() = itemKey

    /** The activity the slot starts ([component]). */
    val item: ComponentKey
        get() = component

    /**
     * The app's kind flags, tested bit by bit: 0x40 a browser, 0x10 music, 0x100 a camera, 0x400
     * a phone, 0x2000 mail, 0x4000 a calendar, 0x100000, 8 or 2 reading, 4 messaging, 0x20000 an
     * icon pack. None are set until the app's record sets them.
     */
    var flags: Long = 0L

    /** When the package was last installed or updated (PackageInfo.lastUpdateTime); 0 until the app's record sets it. */
    var updateTime: Long = 0L

    /** Whether the app's shortcuts are offered (Sesame's recent shortcuts among them); on until turned off. */
    @JvmField
    var shortcutsEnabled: Boolean = true

    /** Whether the app is hidden as a shortcut; such an app starts from [shortcutLazy]'s intent. */
    val isShortcutHidden: Boolean
        get() = false

    /** The launch intent of the app's activity, built on first use. */
    val shortcutLazy: Lazy<Intent> = lazy {
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(component.componentName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    }

    override fun loadIcon(context: Context): Drawable? {
        customIcon(context)?.let { return it }
        packIcon(context)?.let { return it }
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(component.componentName)
        // An activity that no longer resolves (or a profile that is locked) gives the
        // application icon instead; a package that is gone gives no icon.
        val activity = try {
            launcherApps?.resolveActivity(intent, component.user)
        } catch (e: SecurityException) {
            null
        }
        val icon = activity?.getIcon(context.resources.displayMetrics.densityDpi) ?: try {
            context.packageManager.getApplicationIcon(component.componentName.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        // Drawn (and badged for the profile) by the icon factory, in the icon shape when the
        // reshape setting asks for it.
        return KoinJavaComponent.get<IconCache>(IconCache::class.java).getIconFactory()
            .createBadgedIcon(icon, component.user, IconShapeManager.isShapeMaskEnabled())
    }

    /**
     * The icon the user chose for the app (kept with its App row, HomeScreen.applyIcon), drawn by
     * the icon provider from its source; null when none was chosen or the source gives none.
     */
    private fun customIcon(context: Context): Drawable? {
        val spec = (row as? DownloadRecord)?.customIcon ?: return null
        val activity = KoinJavaComponent.get<AppInfoLookup>(AppInfoLookup::class.java).resolveActivity(component) ?: return null
        val provider = KoinJavaComponent.get<IconCache>(IconCache::class.java).proState() as IconProvider
        val source = provider.toIconSource(spec) ?: return null
        return provider.loadActivityIcon(activity, null, source, false)?.let { BitmapDrawable(context.resources, it.bitmap) }
    }

    /**
     * The app's icon from the selected icon pack (IconPackController keeps the choice), the pack as
     * the icon provider's fallback; null without a selected pack.
     */
    private fun packIcon(context: Context): Drawable? {
        val packs = KoinJavaComponent.get<AssistantRepository>(AssistantRepository::class.java)
        val pack = packs.getCachedIconPack(packs.getIconPackPackage()) ?: return null
        val activity = KoinJavaComponent.get<AppInfoLookup>(AppInfoLookup::class.java).resolveActivity(component) ?: return null
        val provider = KoinJavaComponent.get<IconCache>(IconCache::class.java).proState() as IconProvider
        return provider.loadActivityIcon(activity, pack, null, false)?.let { BitmapDrawable(context.resources, it.bitmap) }
    }

    /** A builder over this app's [flags] and [updateTime] (as timestamp), written back by [Builder.build]. */
    fun toBuilder(): Builder = Builder(this)

    class Builder(private val info: AppPackageInfo) {
        var flags: Int = info.flags.toInt()
        var timestamp: Long = info.updateTime

        /** The app with this builder's flags and timestamp. */
        fun build(): AppPackageInfo {
            info.flags = flags.toLong()
            info.updateTime = timestamp
            return info
        }
    }

    /** App icons are kept in memory once loaded. */
    override fun shouldCacheIcon(): Boolean = true

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        clickEvent.onShortcutClicked(this, view, clickListener, v)
    }
}
