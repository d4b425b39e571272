package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserManager
import android.view.View
import org.koin.java.KoinJavaComponent

/**
 * A launcher item for a pinned shortcut; starting it hands it to ClickEvent.onItemClicked.
 * LauncherRepository's app items (item type 2) are made from their Shortcut rows ([row]) with the
 * second constructor; subclasses made otherwise have no row.
 */
open class PreferenceItem(
    itemKey: PackageUser,
    itemId: RemovalEvent,
    label: String,
    iconKey: String,
    spanX: Int,
    itemType: SuggestionBase,
    spanY: Int,
    payload: Payload
) : ItemInfo(itemKey, itemId, label, iconKey, spanX, itemType, spanY, payload) {
    /**
     * An item made without a row or launcher key (PreferenceItem2's kinds): an empty key and label, its own id,
     * and the registry's payload.
     */
    constructor() : this(
        PackageUser("", 0),
        RemovalEvent(madeWithoutKey.incrementAndGet(), 0),
        "",
        "",
        1,
        SuggestionBase.Default,
        0,
        KoinJavaComponent.get<Payload>(Payload::class.java)
    )

    /** The Shortcut row this app item was made from; null for items made otherwise. */
    var row: EventInfo? = null
        private set

    /** The icon cache that styles the item's icon (LauncherRepository's app items). */
    var iconCache: IconCache? = null
        private set

    /**
     * An app item of LauncherRepository made from its Shortcut [row]: the row's package and
     * profile, its id under item type 2, its label and its usage count.
     */
    constructor(row: EventInfo, payload: Payload, iconCache: IconCache) : this(
        PackageUser(row.owner, row.timestamp),
        RemovalEvent(row.id, 2),
        row.description ?: "",
        "shortcut:${row.owner}:${row.account}",
        1,
        SuggestionBase.Default,
        row.count,
        payload
    ) {
        this.row = row
        this.iconCache = iconCache
    }

    /**
     * How starting it works (ShortcutActionHandler.onItemClicked): 0 a deep shortcut, 1 its
     * intents, 2 its first intent through the intent starter (Sesame's, shown with its icon),
     * 3 a drag.
     */
    open val type: Int
        get() = if (row?.status == 0) 0 else 1

    /**
     * The package and profile the item starts in; a null user stands for the current profile
     * (ShortcutActionHandler falls back to it).
     */
    open val target: PackageUserKey
        get() = PackageUserKey(itemKey.packageName, null)

    /** Type 0: the deep shortcut's id; a link item (type 4): the URI it opens. */
    open val uri: String
        get() = ""

    /** The intents that start the item (types 1 and 2); several start as one back stack. */
    open val intents: Array<Intent>
        get() = emptyArray()

    /** Whether the item is also listed in the app list. */
    open val isShownInAppList: Boolean
        get() = false

    /** Whether the item is only shown for now and is not kept in the feed once replaced. */
    open fun isTemporary(): Boolean = false

    /**
     * Whether LauncherRepository keeps the app item in its list: its row is shown on the home
     * screen or pinned (flags 1 and 2, see ShortcutEntity).
     */
    fun isPersistent(): Boolean =
        ((row?.flags ?: 0) and (ShortcutEntity.FLAG_VISIBLE or ShortcutEntity.FLAG_PINNED)) != 0

    /** An app item made from a Shortcut row is stored in the Shortcut table. */
    override fun isPersistable(): Boolean = row != null

    /** The icon of the row's package for the row's profile; null when the package is gone. */
    override fun loadIcon(context: Context): Drawable? {
        val r = row ?: return null
        return try {
            val pm = context.packageManager
            val icon = pm.getApplicationIcon(r.owner)
            val user = context.getSystemService(UserManager::class.java)?.getUserForSerialNumber(r.timestamp)
            if (user != null) pm.getUserBadgedIcon(icon, user) else icon
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
        clickEvent.onItemClicked(this, view, clickListener, v)
    }

    /** The item's icon for [context] (DrawableLoader sets it on a row's image). */
    suspend fun loadDrawable(context: Context): Drawable? = loadIcon(context)

    /** The icon packs the item's icon may be taken from: the installed packs, as the pack pickers list them. */
    suspend fun loadPackOptions(context: Context): List<IconPackInfo> =
        InstalledIconPacks(context, KoinJavaComponent.get<AssistantRepository>(AssistantRepository::class.java)).loadIconPacks()

    /** Starts the item's intents with [context] (several start as one back stack). */
    suspend fun perform(context: Context) {
        if (intents.isNotEmpty()) context.startActivities(intents)
    }

    /** The item's label as [context]'s package manager gives it for the row's package; the stored label without one. */
    suspend fun loadPreference(context: Context): Any {
        val r = row ?: return label
        return try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(r.owner, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            label
        }
    }

    private companion object {
        /** The ids of the items made without a key. */
        val madeWithoutKey = java.util.concurrent.atomic.AtomicInteger()
    }
}
