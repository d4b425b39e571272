package app.launcher

import android.view.View

/** A tap on a review shows it whole, or folds it back to three lines. */
class ReviewClickListener(
    val adapter: PurchaseTileAdapter,
    val item: PurchaseTileAdapter.ReviewItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.items.add(item.withExpanded(!item.expanded))
    }
}

/** A tap on a review with stars shows it whole, or folds it back to three lines. */
class ReviewRatedClickListener(
    val adapter: PurchaseTileAdapter,
    val item: PurchaseTileAdapter.ReviewRatedItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.items.add(item.withExpanded(!item.expanded))
    }
}

/** A tap on a question opens its answer, or closes it. */
class FaqHeaderClick(
    val adapter: PurchaseTileAdapter,
    val item: PurchaseTileAdapter.FaqItem,
    val holder: PurchaseTileAdapter.FaqViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.items.add(
            PurchaseTileAdapter.FaqItem(item.order, item.question, item.answer, item.linkUrl, item.linkLabel, !item.expanded),
        )
    }
}

/** A tap on an answer's link opens its page. */
class FaqLinkClick(
    val adapter: PurchaseTileAdapter,
    val item: PurchaseTileAdapter.FaqItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        UrlOpener.open(adapter.context, item.linkUrl ?: return)
    }
}
