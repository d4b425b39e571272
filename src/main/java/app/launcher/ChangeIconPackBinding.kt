package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Icon loader of the icon pack change dialog: the icon of the pack named [packName] (none when no
 * pack is named).
 */
@Suppress("UNCHECKED_CAST")
class ChangeIconPackBinding(
    private val packName: String?,
    private val controller: IconPackController,
    completion: Continuation<*>?,
) : Function2<Context, Continuation<Drawable>, Any?> {
    override fun invoke(context: Context, completion: Continuation<Drawable>): Any? =
        suspend {
            packName?.let { controller.fetchIconPackInfo(context, it) }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
