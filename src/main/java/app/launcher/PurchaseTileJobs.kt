package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.widget.ImageView
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** The quotation row's job: refreshTile, as the row starts it (TaskLauncher.launch). */
class TileRefreshJob(
    val item: PurchaseTileAdapter.QuotationItem,
    val holder: PurchaseTileAdapter.QuotationViewHolder,
    val adapter: PurchaseTileAdapter,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.refreshTile(item, holder)
}

/** The promotion row's countdown (OfferCountdownJob.kt), as the row starts it (TaskLauncher.launch). */
class OfferCountdownJob(
    val endTime: Long,
    val adapter: PurchaseTileAdapter,
    val holder: PurchaseTileAdapter.PromotionViewHolder,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.OfferCountdownJob(endTime, holder)
}

// The rows' fields under the names that the jobs read them by.
val PurchaseTileAdapter.QuotationItem.items: List<PurchaseTileAdapter.SingleQuotation> get() = quotes
val PurchaseTileAdapter.QuotationItem.resources: Resources get() = localizedContext.resources
val PurchaseTileAdapter.QuotationViewHolder.quoteView: TextView get() = titleView
val PurchaseTileAdapter.QuotationViewHolder.iconView: ImageView get() = imageView
val PurchaseTileAdapter.PromotionViewHolder.countdownText: TextView get() = countdownView

/** Starts [animator] and returns when it ends; cancelling the caller cancels the animation. */
suspend fun awaitAnimation(animator: Animator) = suspendCancellableCoroutine<Unit> { continuation ->
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (continuation.isActive) continuation.resume(Unit)
        }
    })
    continuation.invokeOnCancellation { animator.cancel() }
    animator.start()
}
