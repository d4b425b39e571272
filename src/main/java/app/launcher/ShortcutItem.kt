package app.launcher

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.UserManager

/**
 * A Shortcut row as a launcher item: a deep shortcut of an app (shortcut type 0, pinned with the
 * system's shortcut host) or a store-only entry (any other type: folders, URI and Sesame shortcuts).
 */
class ShortcutItem(
        val entity: ShortcutEntity,
        payload: Payload,
        val iconLoader: IconCache
) : PreferenceItem(
        PackageUser(entity.packageName, entity.user),
        RemovalEvent(entity.id.toInt() and 0xffffff, 2),
        entity.displayLabel,
        "shortcut:${entity.packageName}:${entity.shortcutId}",
        1,
        SuggestionBase.Default,
        entity.usage,
        payload
) {
    /** The Shortcut row's type: 0 a deep shortcut, 3 a folder, 4 a stored intent or URI. */
    val shortcutType: Int
        get() = entity.type

    val isPinned: Boolean
        get() = (entity.flags and ShortcutEntity.FLAG_PINNED) != 0

    val isVisible: Boolean
        get() = (entity.flags and ShortcutEntity.FLAG_VISIBLE) != 0

    /** A visible entry is listed in the app list. */
    override val isShownInAppList: Boolean
        get() = isVisible

    override val target: PackageUserKey
        get() = packageUser

    /** A deep shortcut starts by its id. */
    override val uri: String
        get() = entity.shortcutId

    /** The stored intent (an intent: URI, or a plain URI that opens as a view); none when unreadable. */
    override val intents: Array<Intent>
        get() = if (entity.launchIntents.isEmpty()) emptyArray() else
            runCatching { arrayOf(Intent.parseUri(entity.launchIntents, Intent.URI_INTENT_SCHEME)) }.getOrDefault(emptyArray())

    val shortcutId: String
        get() = entity.shortcutId

    /** The package and profile handle the shortcut belongs to. */
    val packageUser: PackageUserKey
        get() = PackageUserKey(entity.packageName,
                (context.getSystemService(Context.USER_SERVICE) as UserManager).getUserForSerialNumber(entity.user))

    /** Deep shortcuts start through the shortcut host, the others through their intents. */
    override val type: Int
        get() = if (entity.type == 0) 0 else 1

    override fun isTemporary(): Boolean = false

    /** A Shortcut row: kept in a feed by its id (type 2), which the launcher model resolves from the row. */
    override fun isPersistable(): Boolean = true

    override fun loadIcon(context: Context): Drawable? = entity.loadIcon(context)
}
