package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Process
import android.os.UserHandle
import common.ComponentKey
import java.util.UUID
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/** Hands out the builder that new Shortcut rows (folders, URI and Sesame shortcuts) are made with. */
class ShortcutEntityBuilderProvider(private val context: Context, private val preferences: SharedPreferences) {
    fun get(): Builder = Builder(context, preferences)

    class Builder(val context: Context, val preferences: SharedPreferences) {
        val idGenerator = IdSource
        val labelNormalizer = LabelFormatter()

        /** Makes [entity] ready to store: it belongs to this user's profile. */
        fun prepare(entity: ShortcutEntity) {
            entity.user = serialOf(Process.myUserHandle())
        }

        private fun serialOf(user: UserHandle): Long = UserProfiles(context).getSerialNumber(user)

        /**
         * A stored (type 4) shortcut that starts [action]'s intent, or the shortcut's first
         * action's when [action] is null, for the activity [component] or the shortcut's own.
         */
        fun fromSesameShortcut(shortcut: SesameShortcut, component: ComponentKey?, action: ShortcutAction?): ShortcutEntity {
            val componentName = component?.componentName ?: SesameItem.componentOf(shortcut)
            val intent: Intent? = (action ?: shortcut.actions.firstOrNull())?.intent
            val label = SesameItem.labelOf(context, shortcut)
            val entity = ShortcutEntity(0, componentName?.packageName ?: "", componentName?.className ?: "",
                    shortcut.id ?: idGenerator.nextId(), intent?.toUri(Intent.URI_INTENT_SCHEME) ?: "",
                    action?.category ?: "", "", label, labelNormalizer.format(label, true), ShortcutEntity.FLAG_PINNED,
                    null, System.currentTimeMillis(), 4, 0, 0, null, null, 0)
            entity.user = serialOf(component?.user ?: Process.myUserHandle())
            return entity
        }
    }

    /** Ids for shortcuts the launcher makes itself. */
    object IdSource {
        fun nextId(): String = UUID.randomUUID().toString()
    }
}
