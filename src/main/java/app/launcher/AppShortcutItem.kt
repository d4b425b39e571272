package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.UserManager

/** A stored shortcut of an app as listed with the app's shortcuts and in search. */
open class AppShortcutItem(
        val entity: ShortcutEntity,
        payload: Payload,
        val iconLoader: IconCache
) : PreferenceItem(
        PackageUser(entity.packageName, entity.user),
        RemovalEvent(entity.id.toInt() and 0xffffff, 3),
        entity.displayLabel,
        "shortcut:${entity.packageName}:${entity.shortcutId}",
        1,
        SuggestionBase.Default,
        entity.usage,
        payload
) {
    override val type: Int
        get() = if (entity.type == 0) 0 else 1

    /** A deep shortcut starts by its id, in its app's profile. */
    override val uri: String
        get() = entity.shortcutId

    override val target: PackageUserKey
        get() = PackageUserKey(entity.packageName,
                (context.getSystemService(Context.USER_SERVICE) as UserManager).getUserForSerialNumber(entity.user))

    /** Listed only; it is not kept once the list is replaced. */
    override fun isTemporary(): Boolean = true

    override fun loadIcon(context: Context): Drawable? = entity.loadIcon(context)
}
