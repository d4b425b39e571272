package dralalio.launcher.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.coroutines.Continuation

/**
 * [DialogSheet.addRow] with its defaults (as DialogSheetDefaults.addRow$default): no subtitle,
 * loader or callback, and not an action row.
 */
fun <ItemId> DialogSheet<ItemId>.addRowDefaults(
    itemId: ItemId,
    text: CharSequence,
    subtitle: CharSequence? = null,
    loader: Function3<in ImageItemList<ItemId>, in Context, in Continuation<in Drawable>, Any?>? = null,
    callback: Function2<in View, in Boolean, Unit>? = null,
    action: Boolean = false,
) = addRow(itemId, text, subtitle, loader, callback, action)
