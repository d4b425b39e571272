package app.launcher

import android.content.Intent
import android.graphics.Bitmap
import dralalio.launcher.shortcut.ShortcutCreationException
import java.io.ByteArrayOutputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Stores the shortcut a legacy install intent describes (the INSTALL_SHORTCUT broadcast, or the
 * result of an ACTION_CREATE_SHORTCUT activity): its intent, name and icon become a stored (type 4)
 * Shortcut row. Run as an item store write; [koin] supplies the row builder.
 */
class LegacyShortcutInstall(
        private val data: Intent,
        /** Whether the intent came as a broadcast from another app rather than as an activity result. */
        val fromBroadcast: Boolean,
        private val koin: KoinComponent
) : (ItemStore.Writer) -> ShortcutItem {

    override fun invoke(writer: ItemStore.Writer): ShortcutItem {
        @Suppress("DEPRECATION")
        val intent: Intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)
                ?: throw ShortcutCreationException(2, "no shortcut intent", null)
        @Suppress("DEPRECATION")
        val name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) ?: ""
        @Suppress("DEPRECATION")
        val bitmap: Bitmap? = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON)
        @Suppress("DEPRECATION")
        val iconResource: Intent.ShortcutIconResource? = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)
        val builder = koin.get<ShortcutEntityBuilderProvider>().get()
        val component = intent.component
        val entity = ShortcutEntity(0, component?.packageName ?: intent.`package` ?: "", component?.className ?: "",
                builder.idGenerator.nextId(), intent.toUri(Intent.URI_INTENT_SCHEME), "", "", name,
                builder.labelNormalizer.format(name, true), ShortcutEntity.FLAG_PINNED, null,
                System.currentTimeMillis(), 4, 0, 0, iconResource?.resourceName, null, 0)
        if (bitmap != null) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            entity.originalIcon = out.toByteArray()
        }
        builder.prepare(entity)
        return writer.insert(entity)
    }
}
