package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** A stored shortcut of an app as shown in the app's long-press popup. */
class PopupShortcutItem(
        val entity: ShortcutEntity,
        payload: Payload,
        val iconLoader: IconCache,
        val shortcutHost: AppInfoLookup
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

    /** Shown only while the popup is open. */
    override fun isTemporary(): Boolean = true

    override fun loadIcon(context: Context): Drawable? = entity.loadIcon(context)
}
