package app.launcher.purchase

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import app.launcher.FooterClickHandler
import app.launcher.LauncherScope
import app.launcher.PlaceholderDrawable
import app.launcher.PurchaseOffer2
import app.launcher.Transformer
import dralalio.launcher.ui.BaseLauncherActivity

/**
 * The purchase screen's adapter and rows (app.launcher.PurchaseTileAdapter) under the names and
 * parameter names that PurchaseProScreen builds them by: each function makes the adapter's row.
 */
object PurchaseTileAdapter {
    typealias DiffableItem = app.launcher.PurchaseTileAdapter.PurchaseItem

    typealias Adapter = app.launcher.PurchaseTileAdapter

    operator fun invoke(activity: BaseLauncherActivity, scope: LauncherScope): Adapter = Adapter(activity, scope)

    /** A headline: [index] is its section (the adapter's category), [priority] its place in it. */
    fun HeadlineItem(index: Int, priority: Int, title: String): DiffableItem =
        app.launcher.PurchaseTileAdapter.HeadlineItem(index, priority, title)

    /** A bullet point; [priority] is its status (1 has it now, 3 coming), which picks its icon. */
    fun BulletPointItem(index: Int, message: String, priority: Int): DiffableItem =
        app.launcher.PurchaseTileAdapter.BulletPointItem(index, message, priority)

    /**
     * A large bullet point: [message]'s text, and [subMessage]'s text or [subMessageText] under it.
     * The row's constructor takes a mask of the arguments left to their defaults: 0x20 its text
     * from [message], 0x40 no [subMessage], 0x80 its second text from [subMessage].
     */
    fun LargeBulletPointItem(
        activity: Context,
        index: Int,
        icon: PlaceholderDrawable,
        message: Int,
        subMessage: Int = 0,
        subMessageText: SpannableStringBuilder? = null,
    ): DiffableItem {
        var defaults = 0x20
        if (subMessage == 0) defaults = defaults or 0x40
        if (subMessageText == null) defaults = defaults or 0x80
        return app.launcher.PurchaseTileAdapter.LargeBulletPointItem(activity, index, icon, message, subMessage, subMessageText, defaults)
    }

    /** A question and its answer; without [learnMoreText] the link reads "Learn more". */
    fun FaqItem(
        index: Int,
        name: String,
        message: String,
        learnMoreUrl: String,
        learnMoreText: String? = null,
    ): DiffableItem = app.launcher.PurchaseTileAdapter.FaqItem(index, name, message, learnMoreUrl, learnMoreText, if (learnMoreText == null) 0x10 else 0)

    fun ButtonItem(index: Int, message: String, onClickHandler: Transformer<View, Unit>): DiffableItem =
        app.launcher.PurchaseTileAdapter.ButtonItem(index, message, onClickHandler)

    /** The reviews' disclaimer (the adapter's footer row). */
    fun DisclaimerItem(index: Int, message: SpannableStringBuilder, onClickHandler: FooterClickHandler): DiffableItem =
        app.launcher.PurchaseTileAdapter.FooterItem(index, message, onClickHandler)

    fun ReviewItem(index: Int, reviewerName: String, reviewMessage: String, reviewerIcon: Drawable, loading: Boolean): DiffableItem =
        app.launcher.PurchaseTileAdapter.ReviewItem(index, reviewerName, reviewMessage, reviewerIcon, loading)

    fun ReviewRatedItem(
        index: Int,
        reviewerName: String,
        reviewMessage: String,
        reviewerIcon: Drawable,
        loading: Boolean,
        numStars: Int,
        selectedStar: Drawable,
        unselectedStar: Drawable,
    ): DiffableItem = app.launcher.PurchaseTileAdapter.ReviewRatedItem(
        index, reviewerName, reviewMessage, reviewerIcon, loading, numStars, selectedStar, unselectedStar,
    )

    fun OverallRatingItem(rating: String, color: Int, icon: Drawable): DiffableItem =
        app.launcher.PurchaseTileAdapter.OverallRatingItem(rating, color, icon)

    fun QuotationItem(activity: Context, quotations: List<app.launcher.PurchaseTileAdapter.SingleQuotation>): DiffableItem =
        app.launcher.PurchaseTileAdapter.QuotationItem(activity, quotations)

    fun SingleQuotation(authorName: Int, authorJob: Int, quotationText: Int, authorIcon: Int): app.launcher.PurchaseTileAdapter.SingleQuotation =
        app.launcher.PurchaseTileAdapter.SingleQuotation(authorName, authorJob, quotationText, authorIcon)

    fun PromotionItem(offer: PurchaseOffer2): DiffableItem = app.launcher.PurchaseTileAdapter.PromotionItem(offer)
}
