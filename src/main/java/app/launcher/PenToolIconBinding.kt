package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Icon loader of a dialog (DialogActions.setIconLoader): the drawable [iconRes] drawn as a dots
 * icon by [controller].
 */
@Suppress("UNCHECKED_CAST")
class PenToolIconBinding(
    private val iconRes: Int,
    private val controller: IconPackController,
    completion: Continuation<*>?,
) : Function2<Context, Continuation<Drawable>, Any?> {
    override fun invoke(context: Context, completion: Continuation<Drawable>): Any? =
        suspend { controller.createDotsIcon(context, iconRes) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Drawable?>)
}
