/*
 * Turns a list of PurchaseItem values into rows. Each item type reports a layout id,
 * onCreateViewHolder maps that id to the matching holder, and the holder's bind copies the item's
 * fields into its views. Items are ranked by a fixed category number and then by order, and each
 * type decides for itself which other item counts as the same row and whether its content changed.
 * Holders for quotations and promotions start jobs in the adapter's scope, cancelling that
 * holder's previous job first. Button and footer holders attach their click action once at
 * construction, while review and FAQ holders set new listeners on every bind.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * The holders below are inner classes, not static ones, so bind can read the context and scope of
 * the adapter that created them.
 */
public final class PurchaseTileAdapter extends ListAdapter2<PurchaseTileAdapter.PurchaseItem> {

    public static final PurchaseTileAdapter.Companion Companion = new PurchaseTileAdapter.Companion();

    /**
     * The activity given to the constructor; holders use it to load icons and to resolve the style
     * and string of the overall rating row.
     */
    public final Context context;

    /**
     * Scope handed to TaskLauncher.launch for the quotation and promotion jobs; the constructor
     * stores a LauncherScope here.
     */
    public final TaskScope scope;

    public PurchaseTileAdapter(BaseLauncherActivity context, LauncherScope scope) {
        // Every row must be a PurchaseItem, and that class is passed up to ListAdapter2.
        super(PurchaseTileAdapter.PurchaseItem.class);
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final DiffableList.DiffHolder onCreateViewHolder(View itemView, int viewType) {
        ListAdapter2.ItemViewHolder holder;
        switch (viewType) {
            case R.layout.purchase_tile_bullet_point:
                holder = new PurchaseTileAdapter.BulletPointViewHolder(itemView);
                break;
            case R.layout.purchase_tile_button:
                holder = new PurchaseTileAdapter.ButtonViewHolder(itemView);
                break;
            case R.layout.purchase_tile_faq_item:
                holder = new PurchaseTileAdapter.FaqViewHolder(itemView);
                break;
            case R.layout.purchase_tile_footer:
                holder = new PurchaseTileAdapter.FooterViewHolder(itemView);
                break;
            case R.layout.purchase_tile_headline:
                holder = new PurchaseTileAdapter.HeadlineViewHolder(itemView);
                break;
            case R.layout.purchase_tile_large_bullet_point:
                holder = new PurchaseTileAdapter.LargeBulletPointViewHolder(itemView);
                break;
            case R.layout.purchase_tile_overall_rating:
                holder = new PurchaseTileAdapter.OverallRatingViewHolder(itemView);
                break;
            case R.layout.purchase_tile_promotion:
                holder = new PurchaseTileAdapter.PromotionViewHolder(itemView);
                break;
            case R.layout.purchase_tile_quotation:
                holder = new PurchaseTileAdapter.QuotationViewHolder(itemView);
                break;
            case R.layout.purchase_tile_review:
                holder = new PurchaseTileAdapter.ReviewViewHolder(itemView);
                break;
            case R.layout.purchase_tile_review_rated:
                holder = new PurchaseTileAdapter.ReviewRatedViewHolder(itemView);
                break;
            default:
                // An id with no case throws SwitchCaseException carrying that id, instead of
                // returning a holder of the wrong kind.
                throw new SwitchCaseException(viewType);
        }

        return holder;
    }

    public static final class Companion {
    }

    /**
     * Base of every row. category places the row in a band and order ranks it inside that band;
     * the fixed bands are promotion 1, quotation 2, bullet points 3, reviews, overall rating and
     * footer 4, FAQ 5 and buttons 6, while a headline takes its category from the caller.
     */
    public abstract static class PurchaseItem implements DiffableList.DiffableItem {

        public final int category;

        public final int order;

        @Override
        public final int compareTo(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            int otherCategory = otherItem.category;
            int result = IconIndexKt.compareInts(this.category, otherCategory);
            return result == 0 ? Equality.compareOrder(this.order, otherItem.order) : result;
        }

        public PurchaseItem(int category, int order) {
            this.category = category;
            this.order = order;
        }

        /**
         * Returns true for any pair, so a row matched by isSameItem counts as unchanged; only
         * ReviewItem and FaqItem override this to compare their expanded flag.
         */
        public boolean isSameContent(PurchaseTileAdapter.PurchaseItem other) {
            return true;
        }

        @Override
        public boolean isSameContent(Object other) {
            return this.isSameContent((PurchaseTileAdapter.PurchaseItem) other);
        }
    }

    /**
     * The only item whose category is chosen by the caller, so a headline can sit in any band.
     */
    public static final class HeadlineItem extends PurchaseTileAdapter.PurchaseItem {

        public final CharSequence text;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.HeadlineItem
                    && Equality.areEqual(((PurchaseTileAdapter.HeadlineItem) otherItem).text, this.text);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_headline;
        }

        /**
         * The String text is kept as a CharSequence and shown as it is by the holder.
         */
        public HeadlineItem(int category, int order, String text) {
            super(category, order);
            this.text = text;
        }
    }

    public final class HeadlineViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.HeadlineItem> {

        public final TextView headerTextView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.HeadlineItem item = (PurchaseTileAdapter.HeadlineItem) diffItem;
            this.headerTextView.setText(item.text);
        }

        public HeadlineViewHolder(View view) {
            super(view);
            this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
        }
    }

    /**
     * One row for a whole list of quotations, with its own English-configured context built once
     * when the item is created.
     */
    public static final class QuotationItem extends PurchaseTileAdapter.PurchaseItem {

        public final List<PurchaseTileAdapter.SingleQuotation> quotes;

        public final LocalizedContext localizedContext;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.QuotationItem;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_quotation;
        }

        public QuotationItem(Context context, List quotes) {
            // Fixed category 2 and order 0.
            super(2, 0);
            this.quotes = quotes;
            // quotations are always shown with English resources
            LocalizedContext localized = new LocalizedContext(context, 0);
            // Copying the current configuration before changing only the locale keeps the device's
            // other settings, such as density and orientation, in the English context.
            Configuration configuration = new Configuration();
            configuration.setTo(context.getResources().getConfiguration());
            configuration.setLocale(Locale.ENGLISH);
            localized.applyConfiguration(configuration);
            this.localizedContext = localized;
        }
    }

    /**
     * Drawing of the quotation is left to a job launched on each bind; this holder keeps the views
     * and the handle of that job.
     */
    public final class QuotationViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.QuotationItem> {

        /**
         * Handle of the job started by the latest bind; null before the first bind.
         */
        public ImageRequest2 quoteJob;

        public final TextView titleView;

        public final ImageView imageView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.QuotationItem item = (PurchaseTileAdapter.QuotationItem) diffItem;
            // Cancelling the previous job first keeps a rebound holder from being updated by work
            // that was started for its earlier item.
            Cancellable job = this.quoteJob;
            if (job != null) {
                job.cancel(null);
            }

            PurchaseTileAdapter adapter = PurchaseTileAdapter.this;
            // TileRefreshJob receives the item, this holder and the adapter; the handle is kept so
            // that the next bind or a recycle can cancel it.
            this.quoteJob = TaskLauncher.launch(adapter.scope, null, new TileRefreshJob(item, this, adapter, null), 3);
        }

        @Override
        public final void onViewRecycled() {
            Cancellable job = this.quoteJob;
            if (job != null) {
                job.cancel(null);
            }
        }

        public QuotationViewHolder(View view) {
            super(view);
            // The quotation layout uses the promotion_title and promotion_image ids for its title
            // and image.
            this.titleView = (TextView) view.findViewById(R.id.promotion_title);
            this.imageView = (ImageView) view.findViewById(R.id.promotion_image);
        }
    }

    /**
     * Snapshot of an offer taken at construction: title, description and end time are copied from
     * the offer, and its icon is loaded into a Drawable once rather than on every bind.
     */
    public static final class PromotionItem extends PurchaseTileAdapter.PurchaseItem {

        public final CharSequence title;

        public final CharSequence description;

        public final Drawable image;

        public final long endTime;

        public final int layoutRes;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.PromotionItem;
        }

        @Override
        public final int getLayoutRes() {
            return this.layoutRes;
        }

        public PromotionItem(PurchaseOffer2 offer) {
            // Fixed category 1 and order 0, the lowest of the fixed categories.
            super(1, 0);
            this.title = offer.title;
            this.description = offer.description;
            Object instance = PermissionCompat.INSTANCE;
            // The icon comes from the offer's own context and iconRes.
            this.image = PermissionCompat.IconLoader.loadDrawable(offer.context, offer.iconRes);
            this.endTime = offer.endTime;
            this.layoutRes = R.layout.purchase_tile_promotion;
        }
    }

    public final class PromotionViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.PromotionItem> {

        /**
         * Handle of the countdown job started by the latest bind, cancelled before a new one
         * starts.
         */
        public ImageRequest2 countdownJob;

        public final TextView titleView;

        public final TextView descriptionView;

        public final TextView countdownView;

        public final ImageView imageView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.PromotionItem item = (PurchaseTileAdapter.PromotionItem) diffItem;
            this.titleView.setText(item.title);
            CharSequence description = item.description;
            // A null or empty description sets the view to GONE so it takes no space; its text is
            // written only when it is shown.
            boolean hasDescription = description != null && description.length() != 0;
            TextView descriptionView = this.descriptionView;
            int visibility = hasDescription ? 0 : 8;
            descriptionView.setVisibility(visibility);
            if (hasDescription) {
                descriptionView.setText(description);
            }

            this.imageView.setImageDrawable(item.image);
            long endTime = item.endTime;
            Cancellable job = this.countdownJob;
            if (job != null) {
                job.cancel(null);
            }

            PurchaseTileAdapter adapter = PurchaseTileAdapter.this;
            // OfferCountdownJob gets the end time, the adapter and this holder; bind itself never
            // writes countdownView.
            this.countdownJob = TaskLauncher.launch(adapter.scope, null, new OfferCountdownJob(endTime, adapter, this, null), 3);
        }

        public PromotionViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.promotion_title);
            this.descriptionView = (TextView) view.findViewById(R.id.promotion_description);
            this.countdownView = (TextView) view.findViewById(R.id.promotion_countdown);
            this.imageView = (ImageView) view.findViewById(R.id.promotion_image);
        }
    }

    /**
     * Shares category 3 with LargeBulletPointItem, so small and large bullet points interleave by
     * order.
     */
    public static final class BulletPointItem extends PurchaseTileAdapter.PurchaseItem {

        public final CharSequence text;

        public final int status;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.BulletPointItem
                    && Equality.areEqual(((PurchaseTileAdapter.BulletPointItem) otherItem).text, this.text)
                    && this.status == ((PurchaseTileAdapter.BulletPointItem) otherItem).status;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_bullet_point;
        }

        public BulletPointItem(int order, String text, int status) {
            super(3, order);
            this.text = text;
            this.status = status;
        }
    }

    public final class BulletPointViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.BulletPointItem> {

        public final TextView headerTextView;

        public final ImageView iconImageView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.BulletPointItem item = (PurchaseTileAdapter.BulletPointItem) diffItem;
            this.headerTextView.setText(item.text);
            int iconRes;
            // The index from statusIndex picks the icon: 0 is the check circle, 1 the info icon
            // and 2 the clock.
            switch (IconIndexKt.statusIndex(item.status)) {
                case 0:
                    iconRes = R.drawable.ic_check_circle_24dp;
                    break;
                case 1:
                    iconRes = R.drawable.ic_info_24dp;
                    break;
                case 2:
                    iconRes = R.drawable.ic_clock_24dp;
                    break;
                default:
                    // Any other index throws, so statusIndex must return 0, 1 or 2 for every
                    // status in use.
                    throw new NoWhenBranchMatchedException();
            }

            Context context = PurchaseTileAdapter.this.context;
            Object instance = PermissionCompat.INSTANCE;
            // The icon is loaded from the adapter's context on every bind rather than stored in
            // the item.
            Drawable icon = PermissionCompat.IconLoader.loadDrawable(context, iconRes);
            this.iconImageView.setImageDrawable(icon);
        }

        public BulletPointViewHolder(View view) {
            super(view);
            this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
            this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        }
    }

    /**
     * Fixed category 4 and order 0, in the band of reviews and the footer; color tints the rating
     * text and starDrawable draws all five stars.
     */
    public static final class OverallRatingItem extends PurchaseTileAdapter.PurchaseItem {

        public final String text;

        public final int color;

        public final Drawable starDrawable;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.OverallRatingItem
                    && Equality.areEqual(this.text, ((PurchaseTileAdapter.OverallRatingItem) otherItem).text);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_overall_rating;
        }

        public OverallRatingItem(String text, int color, Drawable starDrawable) {
            super(4, 0);
            this.text = text;
            this.color = color;
            this.starDrawable = starDrawable;
        }
    }

    public final class OverallRatingViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.OverallRatingItem> {

        public final TextView overallRatingText;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.OverallRatingItem item = (PurchaseTileAdapter.OverallRatingItem) diffItem;
            // Builds one spannable text: five stars, a line break, the rating text in the
            // attention style and color, another line break, then the fixed description string.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

            for (int i = 0; i < 5; ++i) {
                // Each star is one space carrying a CenteredImageSpan, so five spans draw five
                // stars inside the text.
                spannableBuilder.append(" ", new CenteredImageSpan(item.starDrawable, 1.8F, false), 0);
            }

            spannableBuilder.append('\n');
            // Example: five star spaces plus the newline put ratingStartIndex at 6; a text of 4.8
            // plus its newline then puts ratingEndIndex at 10.
            int ratingStartIndex = spannableBuilder.length();
            spannableBuilder.append(item.text);
            spannableBuilder.append('\n');
            int ratingEndIndex = spannableBuilder.length();
            PurchaseTileAdapter adapter = PurchaseTileAdapter.this;
            // Both spans cover only the rating text and its trailing newline, so the stars before
            // it and the description appended next stay unstyled.
            spannableBuilder.setSpan(new TextAppearanceSpan(adapter.context, R.style.Text_Attention), ratingStartIndex, ratingEndIndex, 0);
            spannableBuilder.setSpan(new ForegroundColorSpan(item.color), ratingStartIndex, ratingEndIndex, 0);
            spannableBuilder.append(adapter.context.getString(R.string.overall_rating_description));
            this.overallRatingText.setText(spannableBuilder);
        }

        public OverallRatingViewHolder(View view) {
            super(view);
            this.overallRatingText = (TextView) view.findViewById(R.id.overall_rating_text);
        }
    }

    /**
     * A review that also shows a star count; it inherits category 4 and the expanded flag from
     * ReviewItem.
     */
    public static final class ReviewRatedItem extends PurchaseTileAdapter.ReviewItem {

        public static final PurchaseTileAdapter.ReviewRatedItem.ReviewRatedCompanion Companion = new PurchaseTileAdapter.ReviewRatedItem.ReviewRatedCompanion();

        public final int starCount;

        public final Drawable filledStar;

        public final Drawable emptyStar;

        /**
         * getLayoutRes returns this field instead of the inherited layoutRes, which the ReviewItem
         * constructor sets to the plain review layout.
         */
        public final int ratedLayoutRes;

        @Override
        public final int getLayoutRes() {
            return this.ratedLayoutRes;
        }

        @Override
        public final PurchaseTileAdapter.ReviewItem withExpanded(boolean expanded) {
            return new PurchaseTileAdapter.ReviewRatedItem(this.order, this.authorName, this.text, this.authorIcon, expanded, this.starCount, this.filledStar, this.emptyStar);
        }

        public ReviewRatedItem(int order, String authorName, String text, Drawable authorIcon, boolean expanded, int starCount, Drawable filledStar, Drawable emptyStar) {
            super(order, authorName, text, authorIcon, expanded);
            this.starCount = starCount;
            this.filledStar = filledStar;
            this.emptyStar = emptyStar;
            this.ratedLayoutRes = R.layout.purchase_tile_review_rated;
        }

        public static final class ReviewRatedCompanion {
        }
    }

    public final class ReviewRatedViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.ReviewRatedItem> {

        public final ImageView authorIconView;

        public final TextView authorNameView;

        public final TextView reviewTextView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            // The author name and the star row share one TextView, with the stars on a second
            // line.
            PurchaseTileAdapter.ReviewRatedItem item = (PurchaseTileAdapter.ReviewRatedItem) diffItem;
            this.authorIconView.setImageDrawable(item.authorIcon);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            spannableBuilder.append(item.authorName);
            spannableBuilder.append('\n');

            for (int i = 0; i < 5; ++i) {
                // Stars before starCount are filled and the rest are empty: starCount 3 gives
                // three filled and two empty, a count above 5 shows five filled, and zero or a
                // negative count shows none filled.
                Drawable star = i < item.starCount ? item.filledStar : item.emptyStar;
                spannableBuilder.append(" ", new CenteredImageSpan(star, 1.8F, false), 0);
            }

            this.authorNameView.setText(spannableBuilder);
            TextView reviewTextView = this.reviewTextView;
            reviewTextView.setText(item.text);
            // Expanded shows every line with no ellipsis; collapsed caps the text at three lines
            // ending in an ellipsis. Both branches set both values because a holder may be rebound
            // from the other state.
            if (item.expanded) {
                reviewTextView.setMaxLines(Integer.MAX_VALUE);
                reviewTextView.setEllipsize(null);
            } else {
                reviewTextView.setMaxLines(3);
                reviewTextView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // A new listener on every bind captures the current item, so a click acts on the item
            // this holder shows now.
            ReviewRatedClickListener listener = new ReviewRatedClickListener(PurchaseTileAdapter.this, item);
            this.itemView.setOnClickListener(listener);
        }

        public ReviewRatedViewHolder(View view) {
            super(view);
            this.authorIconView = (ImageView) view.findViewById(R.id.review_author_icon);
            this.authorNameView = (TextView) view.findViewById(R.id.review_author_name);
            this.reviewTextView = (TextView) view.findViewById(R.id.review_text);
        }
    }

    /**
     * Left open so that ReviewRatedItem can extend it; category 4, with the order set by the
     * caller and layoutRes fixed to the plain review layout.
     */
    public static class ReviewItem extends PurchaseTileAdapter.PurchaseItem {

        public final String authorName;

        public final String text;

        public final Drawable authorIcon;

        public final boolean expanded;

        public final int layoutRes;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.ReviewItem
                    && Equality.areEqual(((PurchaseTileAdapter.ReviewItem) otherItem).text, this.text);
        }

        /**
         * Returns a copy that differs only in expanded; all fields are final, so the item itself
         * is left unchanged.
         */
        public PurchaseTileAdapter.ReviewItem withExpanded(boolean expanded) {
            return new PurchaseTileAdapter.ReviewItem(this.order, this.authorName, this.text, this.authorIcon, expanded);
        }

        @Override
        public int getLayoutRes() {
            return this.layoutRes;
        }

        @Override
        public final boolean isSameContent(PurchaseTileAdapter.PurchaseItem other) {
            return other instanceof PurchaseTileAdapter.ReviewItem && ((PurchaseTileAdapter.ReviewItem) other).expanded == this.expanded;
        }

        public ReviewItem(int order, String authorName, String text, Drawable authorIcon, boolean expanded) {
            super(4, order);
            this.authorName = authorName;
            this.text = text;
            this.authorIcon = authorIcon;
            this.expanded = expanded;
            this.layoutRes = R.layout.purchase_tile_review;
        }
    }

    public final class ReviewViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.ReviewItem> {

        public final ImageView authorIconView;

        public final TextView authorNameView;

        public final TextView reviewTextView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.ReviewItem item = (PurchaseTileAdapter.ReviewItem) diffItem;
            this.authorIconView.setImageDrawable(item.authorIcon);
            // Here the author name is plain text, without a star line.
            this.authorNameView.setText(item.authorName);
            TextView reviewTextView = this.reviewTextView;
            reviewTextView.setText(item.text);
            if (item.expanded) {
                reviewTextView.setMaxLines(Integer.MAX_VALUE);
                reviewTextView.setEllipsize(null);
            } else {
                reviewTextView.setMaxLines(3);
                reviewTextView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Same per-bind listener pattern as the rated holder, using ReviewClickListener.
            ReviewClickListener listener = new ReviewClickListener(PurchaseTileAdapter.this, item);
            this.itemView.setOnClickListener(listener);
        }

        public ReviewViewHolder(View view) {
            super(view);
            this.authorIconView = (ImageView) view.findViewById(R.id.review_author_icon);
            this.authorNameView = (TextView) view.findViewById(R.id.review_author_name);
            this.reviewTextView = (TextView) view.findViewById(R.id.review_text);
        }
    }

    /**
     * FAQ entry in category 5: a question header that expands to an optional answer and an
     * optional link.
     */
    public static final class FaqItem extends PurchaseTileAdapter.PurchaseItem {

        public final String question;

        public final String answer;

        public final String linkUrl;

        public final String linkLabel;

        public final boolean expanded;

        public final int layoutRes;

        // bits of defaults mark arguments that take their default value
        public FaqItem(int order, String question, String answer, String linkUrl, String linkLabel, int defaults) {
            // Example: defaults 0x14 sets answer to null, keeps linkUrl and replaces linkLabel
            // with Learn more; this constructor always starts the entry collapsed.
            this(order, question, (defaults & 4) != 0 ? null : answer, (defaults & 8) != 0 ? null : linkUrl,
                    (defaults & 0x10) != 0 ? "Learn more" : linkLabel, false);
        }

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.FaqItem
                    && Equality.areEqual(((PurchaseTileAdapter.FaqItem) otherItem).question, this.question);
        }

        public FaqItem(int order, String question, String answer, String linkUrl, String linkLabel, boolean expanded) {
            super(5, order);
            this.question = question;
            this.answer = answer;
            this.linkUrl = linkUrl;
            this.linkLabel = linkLabel;
            this.expanded = expanded;
            this.layoutRes = R.layout.purchase_tile_faq_item;
        }

        @Override
        public final int getLayoutRes() {
            return this.layoutRes;
        }

        @Override
        public final boolean isSameContent(PurchaseTileAdapter.PurchaseItem other) {
            return other instanceof PurchaseTileAdapter.FaqItem && ((PurchaseTileAdapter.FaqItem) other).expanded == this.expanded;
        }
    }

    public final class FaqViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.FaqItem> {

        public final ConstraintLayout headerContainer;

        public final ImageView expandIndicator;

        public final TextView questionText;

        public final ConstraintLayout body;

        public final TextView answerText;

        public final ConstraintLayout linkContainer;

        public final TextView linkLabelText;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.FaqItem item = (PurchaseTileAdapter.FaqItem) diffItem;
            String faqQuestion = item.question;
            this.questionText.setText(faqQuestion);
            PurchaseTileAdapter adapter = PurchaseTileAdapter.this;
            // A new header listener on every bind captures this item and this holder, so a click
            // refers to the entry shown now.
            FaqHeaderClick faqHeaderClick = new FaqHeaderClick(adapter, item, this);
            this.headerContainer.setOnClickListener(faqHeaderClick);
            boolean faqExpanded = item.expanded;
            // The indicator turns 180 degrees when expanded, and the whole body is GONE while
            // collapsed.
            this.expandIndicator.setRotation(faqExpanded ? 180.0F : 0.0F);
            int faqBodyVisibility = faqExpanded ? 0 : 8;
            this.body.setVisibility(faqBodyVisibility);
            String faqAnswer = item.answer;
            // A null or empty answer hides its text even inside an expanded body.
            boolean haveAnswer = faqAnswer != null && faqAnswer.length() != 0;
            TextView answerText = this.answerText;
            answerText.setVisibility(haveAnswer ? 0 : 8);
            if (haveAnswer) {
                answerText.setText(faqAnswer);
            }

            String faqLinkUrl = item.linkUrl;
            String faqLinkLabel = item.linkLabel;
            // The link shows only when both url and label are non-null; the other constructor
            // supplies Learn more as the label when its defaults ask for it, but nothing supplies
            // a missing url.
            boolean faqLinkPresent = faqLinkUrl != null && faqLinkLabel != null;
            TextView linkLabelText = this.linkLabelText;
            linkLabelText.setVisibility(faqLinkPresent ? 0 : 8);
            if (faqLinkPresent) {
                linkLabelText.setText(faqLinkLabel);
            }

            View linkContainer = this.linkContainer;
            // Clearing the listener when there is no link keeps a reused holder from holding on to
            // the link handler of the item it showed before.
            if (faqLinkPresent) {
                linkContainer.setOnClickListener(new FaqLinkClick(adapter, item));
            } else {
                linkContainer.setOnClickListener(null);
            }
        }

        public FaqViewHolder(View view) {
            super(view);
            this.headerContainer = (ConstraintLayout) view.findViewById(R.id.header_container);
            this.expandIndicator = (ImageView) view.findViewById(R.id.expand_indicator);
            this.questionText = (TextView) view.findViewById(R.id.question);
            this.body = (ConstraintLayout) view.findViewById(R.id.body);
            this.answerText = (TextView) view.findViewById(R.id.answer_text);
            this.linkContainer = (ConstraintLayout) view.findViewById(R.id.link_container);
            this.linkLabelText = (TextView) view.findViewById(R.id.link_label_text);
        }
    }

    /**
     * A button row in category 6, the highest of the fixed categories; onClick takes the clicked
     * View.
     */
    public static final class ButtonItem extends PurchaseTileAdapter.PurchaseItem {

        public final CharSequence text;

        public final Transformer<View, kotlin.Unit> onClick;

        @Override
        public final boolean isSameItem(Object other) {
            // Only the text identifies a button, so a changed onClick alone leaves the row and its
            // content reported unchanged.
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            return otherItem instanceof PurchaseTileAdapter.ButtonItem
                    && Equality.areEqual(((PurchaseTileAdapter.ButtonItem) otherItem).text, this.text);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_button;
        }

        public ButtonItem(int order, String text, Transformer onClick) {
            super(6, order);
            this.text = text;
            this.onClick = onClick;
        }
    }

    public final class ButtonViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.ButtonItem> {

        public final TextView headerTextView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.ButtonItem item = (PurchaseTileAdapter.ButtonItem) diffItem;
            this.headerTextView.setText(item.text);
        }

        public ButtonViewHolder(View view) {
            super(view);
            this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
            // The click action is attached once, here, with the shared ButtonClickAction that
            // calls the onClick of the ButtonItem it is given; bind therefore only sets the text.
            PurchaseTileAdapter.this.bindClick(this, view, ButtonClickAction.INSTANCE);
            // underline the button text
            this.headerTextView.setPaintFlags(this.headerTextView.getPaintFlags() | 8);
        }
    }

    /**
     * Bullet point with an icon and optional secondary text, in category 3 alongside
     * BulletPointItem.
     */
    public static final class LargeBulletPointItem extends PurchaseTileAdapter.PurchaseItem {

        public final Drawable icon;

        public final CharSequence text;

        public final CharSequence secondaryText;

        public final int layoutRes;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            // The text alone identifies the row.
            return otherItem instanceof PurchaseTileAdapter.LargeBulletPointItem
                    && Equality.areEqual(((PurchaseTileAdapter.LargeBulletPointItem) otherItem).text, this.text);
        }

        @Override
        public final int getLayoutRes() {
            return this.layoutRes;
        }

        // bits of defaults mark arguments that take their default value
        public LargeBulletPointItem(Context context, int order, PlaceholderDrawable icon, int textRes, int secondaryTextRes,
                SpannableStringBuilder secondaryText, int defaults) {
            super(3, order);
            CharSequence givenSecondaryText = secondaryText;
            CharSequence resolvedText = (defaults & 0x20) != 0 ? context.getText((defaults & 0x10) != 0 ? 0 : textRes) : null;
            // Bit 0x40 forces secondaryTextRes to 0 before the 0x80 check below reads it.
            if ((defaults & 0x40) != 0) {
                secondaryTextRes = 0;
            }

            // With bit 0x80 the secondary text is loaded from secondaryTextRes, or is null when
            // that id is 0; without it the given secondaryText is used. Example: defaults 0xC0
            // gives null, because 0x40 zeroes the id first.
            CharSequence resolvedSecondaryText = (defaults & 0x80) != 0
                    ? secondaryTextRes == 0 ? null : context.getText(secondaryTextRes)
                    : givenSecondaryText;
            // The PlaceholderDrawable argument is stored as the row's icon.
            this.icon = icon;
            this.text = resolvedText;
            this.secondaryText = resolvedSecondaryText;
            this.layoutRes = R.layout.purchase_tile_large_bullet_point;
        }
    }

    public final class LargeBulletPointViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.LargeBulletPointItem> {

        public final TextView headerTextView;

        public final TextView secondaryTextView;

        public final ImageView iconImageView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.LargeBulletPointItem item = (PurchaseTileAdapter.LargeBulletPointItem) diffItem;
            this.headerTextView.setText(item.text);
            CharSequence secondaryText = item.secondaryText;
            // Null or empty secondary text hides its view; the link handling and the text are set
            // only when it is shown.
            boolean hasSecondaryText = secondaryText != null && secondaryText.length() != 0;
            int visibility = hasSecondaryText ? 0 : 8;
            TextView secondaryTextView = this.secondaryTextView;
            secondaryTextView.setVisibility(visibility);
            if (hasSecondaryText) {
                // LinkMovementMethod lets clickable spans in the secondary text react to taps, and
                // SPANNABLE keeps those spans in the view's text buffer.
                secondaryTextView.setMovementMethod(LinkMovementMethod.getInstance());
                secondaryTextView.setText(secondaryText, TextView.BufferType.SPANNABLE);
            }

            this.iconImageView.setImageDrawable(item.icon);
        }

        public LargeBulletPointViewHolder(View view) {
            super(view);
            this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
            this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
            this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        }
    }

    /**
     * Footer row in category 4 with the reviews and the overall rating, ranked among them by
     * order; onClick takes the clicked View.
     */
    public static final class FooterItem extends PurchaseTileAdapter.PurchaseItem {

        public final CharSequence text;

        public final Transformer<View, kotlin.Unit> onClick;

        @Override
        public final boolean isSameItem(Object other) {
            PurchaseTileAdapter.PurchaseItem otherItem = (PurchaseTileAdapter.PurchaseItem) other;
            // As with ButtonItem, only the text identifies the footer.
            return otherItem instanceof PurchaseTileAdapter.FooterItem
                    && Equality.areEqual(((PurchaseTileAdapter.FooterItem) otherItem).text, this.text);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.purchase_tile_footer;
        }

        public FooterItem(int order, SpannableStringBuilder text, FooterClickHandler onClick) {
            super(4, order);
            this.text = text;
            this.onClick = onClick;
        }
    }

    public final class FooterViewHolder
            extends ListAdapter2<PurchaseTileAdapter.PurchaseItem>.ItemViewHolder<PurchaseTileAdapter.FooterItem> {

        public final TextView footerTextView;

        @Override
        public final void bind(DiffableList.DiffableItem diffItem) {
            PurchaseTileAdapter.FooterItem item = (PurchaseTileAdapter.FooterItem) diffItem;
            this.footerTextView.setText(item.text);
        }

        public FooterViewHolder(View view) {
            super(view);
            this.footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
            // As with buttons, the shared FooterClickAction is attached once here and forwards
            // clicks to the onClick of the FooterItem it receives.
            PurchaseTileAdapter.this.bindClick(this, view, FooterClickAction.INSTANCE);
        }
    }

    /**
     * Value type holding four resource ids for one quotation: author name, author job, quote text
     * and author icon.
     */
    public static final class SingleQuotation {

        public final int authorNameRes;

        public final int authorJobRes;

        public final int quoteRes;

        public final int authorIconRes;

        @Override
        public final boolean equals(Object other) {
            // Identical references are equal at once; otherwise every one of the four ids must
            // match.
            if (this != other) {
                if (!(other instanceof PurchaseTileAdapter.SingleQuotation)) {
                    return false;
                }

                PurchaseTileAdapter.SingleQuotation quotation = (PurchaseTileAdapter.SingleQuotation) other;
                if (this.authorNameRes != quotation.authorNameRes) {
                    return false;
                }

                if (this.authorJobRes != quotation.authorJobRes) {
                    return false;
                }

                if (this.quoteRes != quotation.quoteRes) {
                    return false;
                }

                if (this.authorIconRes != quotation.authorIconRes) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the four ids with the multiplier 31: ids 1, 2, 3 and 4 give
            // ((1*31+2)*31+3)*31+4 = 31810.
            return ((this.authorNameRes * 31 + this.authorJobRes) * 31 + this.quoteRes) * 31 + this.authorIconRes;
        }

        @Override
        public final String toString() {
            return "SingleQuotation(authorNameRes=" + this.authorNameRes + ", authorJobRes=" + this.authorJobRes + ", quoteRes=" + this.quoteRes + ", authorIconRes=" + this.authorIconRes + ")";
        }

        public SingleQuotation(int authorNameRes, int authorJobRes, int quoteRes, int authorIconRes) {
            this.authorNameRes = authorNameRes;
            this.authorJobRes = authorJobRes;
            this.quoteRes = quoteRes;
            this.authorIconRes = authorIconRes;
        }
    }
}
