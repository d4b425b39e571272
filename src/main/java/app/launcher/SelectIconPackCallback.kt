package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.dialog.ImageItemList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Icon loader of an icon pack row in the icon pack picker: the icon of the pack's app.
 */
@Suppress("UNCHECKED_CAST")
class SelectIconPackCallback(
    private val controller: IconPackController,
    private val pack: IconPackInfo,
    completion: Continuation<*>?,
) : Function3<ImageItemList<IconPackController.IconResult>, Context, Continuation<Drawable>, Any?> {
    override fun invoke(item: ImageItemList<IconPackController.IconResult>, context: Context, completion: Continuation<Drawable>): Any? =
        suspend { controller.fetchIconPackInfo(context, pack.packageName) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
