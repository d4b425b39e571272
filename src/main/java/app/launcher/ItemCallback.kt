package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A dialog icon loader (DialogActions.setIconLoader: a suspend function of the Context) that gives
 * [item]'s icon.
 */
class ItemCallback(
    private val item: ItemInfo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?, completion: Any?): Any? =
        (suspend { item.getOrLoadDrawable(context as Context) })
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable>)
}
