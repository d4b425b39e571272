package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.dialog.ImageItemList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Icon loader of the "none" row in the icon pack picker: the launcher's own app icon, since without
 * a pack the default icons are used.
 */
@Suppress("UNCHECKED_CAST")
class IconPackNoneAction(
    private val controller: IconPackController,
    completion: Continuation<*>?,
) : Function3<ImageItemList<IconPackController.IconResult>, Context, Continuation<Drawable>, Any?> {
    override fun invoke(item: ImageItemList<IconPackController.IconResult>, context: Context, completion: Continuation<Drawable>): Any? =
        suspend { controller.fetchIconPackInfo(context, context.packageName) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
