package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.dialog.ImageItemList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Icon loader of a sheet item (DialogSheet.addItem... loader): the drawable [iconRes] drawn as a
 * dots icon by [controller].
 */
@Suppress("UNCHECKED_CAST")
class SheetIconLoader(
    private val iconRes: Int,
    private val controller: IconPackController,
    completion: Continuation<*>?,
) : Function3<ImageItemList<IconPackController.IconResult>, Context, Continuation<Drawable>, Any?> {
    override fun invoke(item: ImageItemList<IconPackController.IconResult>, context: Context, completion: Continuation<Drawable>): Any? =
        suspend { controller.createDotsIcon(context, iconRes) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
