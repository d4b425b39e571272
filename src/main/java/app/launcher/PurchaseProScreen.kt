/*
 * Builds the overlay that promotes the Pro upgrade. The init block assembles a list of tiles for
 * PurchaseTileAdapter from remote config flags, billing state and string resources, hands it to
 * the RecyclerView, and adjusts the list's padding and clipping once the toolbar has been laid
 * out. createContent fades the list in with a layout animation and suspends until that animation
 * ends. dismissContent unregisters the screen from the router and waits on the rubber-band
 * animator before the base class closes it. onPriceLoaded may append a regional price tile, and
 * onResize adds a bottom inset to the padding saved during layout.
 */
package app.launcher

import androidx.constraintlayout.motion.widget.MotionLayout
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import app.launcher.purchase.FgBgColors
import app.launcher.purchase.IconLoader
import app.launcher.purchase.PurchaseTileAdapter
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.delay
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * When locked is true, neither the promotion tile from the init block nor the regional price tile
 * from onPriceLoaded is ever added.
 */
class PurchaseProScreen(
  activity: PurchaseProActivity,
  val locked: Boolean,
  deps: PurchaseDeps,
  val eventBus: EventBus,
) : InflatedOverlay(activity, R.layout.purchase_activity_locked), CalendarScope.Updatable {
  val rubberBand = view.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
  val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
  /**
   * Assigned to the RecyclerView at the end of init, alongside the adapter.
   */
  val itemAnimator = PurchaseItemAnimator(recyclerView.context)
  /**
   * Provides the context for the price tile and for the review star drawables, loads reviewer
   * icons, and is shared by every click handler built below.
   */
  val viewHelper = IconLoader(
    locked = locked,
    activity = activity,
    remoteConfig = deps.remoteConfig,
    billing = deps.billing,
    prefs = deps.prefs,
    blacklist = deps.blacklist,
  )
  val adapter =
    PurchaseTileAdapter(
      activity = activity,
      scope = scope,
    )
  /**
   * Holds the list's bottom padding as it was before any inset. It is captured in the doOnLayout
   * callback and read by onResize, so it stays 0 until the first layout has run.
   */
  var savedPaddingBottom = 0

  init {
    // Registers this screen with the router. dismissContent undoes this registration, so the two
    // calls must stay paired.
    activity.routerAccess().routerLazy += this

    // Tiles are appended in display order: promotion, quotations, bullets, reviews, FAQ, then the
    // learn-more buttons. The whole list is handed to the adapter in a single setItems call.
    val items = ArrayList<PurchaseTileAdapter.DiffableItem>()

    val remoteConfig = deps.remoteConfig
    val firebaseRemoteConfig = remoteConfig.values
    fun fairPrices(): PurchaseTileAdapter.DiffableItem? {
      // A locked screen never shows the current offer. When unlocked, a null offer from billing
      // also yields no tile.
      if (locked) return null
      val offer = deps.billing.currentOffer()
      return offer?.let {
        PurchaseTileAdapter.PromotionItem(offer = offer)
      }
    }
    fairPrices()?.let(items::add)

    fun quotations(): PurchaseTileAdapter.DiffableItem? {
      // The comparison uses != true, so a missing (null) flag hides the quotations just as false
      // does.
      if (firebaseRemoteConfig.getBoolean("purchase_screen_show_quotations") != true) return null
      return PurchaseTileAdapter.QuotationItem(
        activity = activity,
        quotations = listOf(
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_joe_fedewa,
            authorJob = R.string.quote_author_job_joe_fedewa,
            quotationText = R.string.quote_text_joe_fedewa,
            authorIcon = R.drawable.quote_author_joe_fedewa,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_joe_maring,
            authorJob = R.string.quote_author_job_joe_maring,
            quotationText = R.string.quote_text_joe_maring,
            authorIcon = R.drawable.quote_author_joe_maring,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_jr_raphael,
            authorJob = R.string.quote_author_job_jr_raphael,
            quotationText = R.string.quote_text_jr_raphael,
            authorIcon = R.drawable.quote_author_jr_raphael,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_lewis_hilsenteger,
            authorJob = R.string.quote_author_job_lewis_hilsenteger,
            quotationText = R.string.quote_text_lewis_hilsenteger,
            authorIcon = R.drawable.quote_author_lewis_hilsenteger,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_marton_barcza,
            authorJob = R.string.quote_author_job_marton_barcza,
            quotationText = R.string.quote_text_marton_barcza,
            authorIcon = R.drawable.quote_author_marton_barcza,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_ryne_hager,
            authorJob = R.string.quote_author_job_ryne_hager,
            quotationText = R.string.quote_text_ryne_hager,
            authorIcon = R.drawable.quote_author_ryne_hager,
          ),
          PurchaseTileAdapter.SingleQuotation(
            authorName = R.string.quote_author_name_michael_fisher,
            authorJob = R.string.quote_author_job_michael_fisher,
            quotationText = R.string.quote_text_michael_fisher,
            authorIcon = R.drawable.quote_author_michael_fisher,
          ),
        ),
      )
    }
    quotations()?.let(items::add)

    fun remoteConfigBullets(): List<PurchaseTileAdapter.DiffableItem> {
      // A null remote value counts as look 0. Any value other than 0, 1 or 2 reaches the else
      // branch and throws during construction. For example, a remote value of 3 makes the screen
      // fail to build.
      return when (firebaseRemoteConfig.getInt("purchase_screen_bullet_point_look") ?: 0) {
        0 -> listOf<PurchaseTileAdapter.DiffableItem>(
          PurchaseTileAdapter.BulletPointItem(
            index = 0,
            message = activity.getString(R.string.purchase_pro_benefit_calendar_and_weather),
            priority = 1,
          ),
          PurchaseTileAdapter.BulletPointItem(
            index = 1,
            message = activity.getString(R.string.pop_up_pro_benefit_widgets_title),
            priority = 1,
          ),
          PurchaseTileAdapter.BulletPointItem(
            index = 2,
            message = activity.getString(R.string.purchase_pro_benefit_support_development),
            priority = 1,
          ),
          PurchaseTileAdapter.HeadlineItem(
            index = 3,
            priority = 3,
            title = activity.getString(R.string.purchase_pro_upcoming_title),
          ),
          PurchaseTileAdapter.BulletPointItem(
            index = 4,
            message = activity.getString(R.string.purchase_pro_upcoming_less_distractions),
            priority = 3,
          ),
        )

        // Large bullets with icons. The icon colors come from one ResourceResolver(5) at positions
        // 0 through 4 in the order the icons appear. The headline has no icon, so the lotus item
        // at index 4 takes color 3.
        1 -> {
          val hue = ResourceResolver(5)
          listOfNotNull<PurchaseTileAdapter.DiffableItem>(
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 0,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_calendar_24dp)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 0))
              },
              message = R.string.purchase_pro_benefit_calendar_and_weather,
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 1,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_widget_24dp)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 1))
              },
              message = R.string.pop_up_pro_benefit_widgets_title,
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 2,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_heart)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 2))
              },
              message = R.string.purchase_pro_benefit_support_development,
            ),
            PurchaseTileAdapter.HeadlineItem(
              index = 3,
              priority = 3,
              title = activity.getString(R.string.purchase_pro_upcoming_title),
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 4,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_lotus)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 3))
              },
              message = R.string.purchase_pro_upcoming_less_distractions,
            ),
            if (firebaseRemoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
              PurchaseTileAdapter.LargeBulletPointItem(
                activity = activity,
                index = 5,
                icon = run {
                  val drawable =
                    Drawables.Loader.load(activity, R.drawable.ic_sentiment_satisfied_24dp)
                  DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 4))
                },
                message = R.string.purchase_satisfaction_guarantee_title,
                subMessage = R.string.purchase_satisfaction_guarantee_summary,
              )
            } else {
              null
            },
          )
        }

        // Same structure as look 1, but with a title and a summary for each benefit and no
        // upcoming headline. The guarantee item therefore takes index 4 and color 4.
        2 -> {
          val hue = ResourceResolver(5)
          listOfNotNull<PurchaseTileAdapter.DiffableItem>(
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 0,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_calendar_24dp)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 0))
              },
              message = R.string.purchase_pro_benefit_plan_your_day_title,
              subMessage = R.string.purchase_pro_benefit_plan_your_day_summary,
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 1,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_brush)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 1))
              },
              message = R.string.purchase_pro_benefit_customization_title,
              subMessage = R.string.purchase_pro_benefit_customization_summary,
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 2,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_pop_up)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 2))
              },
              message = R.string.purchase_pro_benefit_organized_title,
              subMessage = R.string.purchase_pro_benefit_organized_summary,
            ),
            PurchaseTileAdapter.LargeBulletPointItem(
              activity = activity,
              index = 3,
              icon = run {
                val drawable = Drawables.Loader.load(activity, R.drawable.ic_heart)
                DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 3))
              },
              message = R.string.purchase_pro_benefit_support_development,
              subMessage = R.string.purchase_pro_benefit_support_development_summary,
            ),

            if (firebaseRemoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
              PurchaseTileAdapter.LargeBulletPointItem(
                activity = activity,
                index = 4,
                icon = run {
                  val drawable =
                    Drawables.Loader.load(activity, R.drawable.ic_sentiment_satisfied_24dp)
                  DrawablePair(drawable = drawable, primaryColor = hue.resolve(activity, 4))
                },
                message = R.string.purchase_satisfaction_guarantee_title,
                subMessage = R.string.purchase_satisfaction_guarantee_summary,
              )
            } else {
              null
            },
          )
        }

        else -> throw SwitchCaseException(
          firebaseRemoteConfig.getInt("purchase_screen_bullet_point_look") ?: 0,
        )
      }
    }
    items += remoteConfigBullets()

    fun reviews(): List<PurchaseTileAdapter.DiffableItem>? {
      // Look 0 or a missing value omits the whole reviews section. Any other value still adds the
      // header and the disclaimer, even when it matches neither 1 nor 2 and no review rows are
      // added.
      if ((firebaseRemoteConfig.getInt("purchase_screen_reviews_look") ?: 0) == 0) return null

      val hey = ResourceResolver(5)

      val reviewHeadline = PurchaseTileAdapter.HeadlineItem(
        index = 4,
        priority = 0,
        title = activity.getString(R.string.purchase_pro_review_header),
      )

      // Each review has an author, text and an integer rating, all read from resources. Entry i
      // uses the resource ids numbered i.
      val reviews = listOf<IconLoader.IconSpec>(
        IconLoader.IconSpec(
          author = activity.getString(R.string.review_author_0),
          text = activity.getString(R.string.review_text_0),
          rating = activity.resources.getInteger(R.integer.review_rating_0),
        ),
        IconLoader.IconSpec(
          author = activity.getString(R.string.review_author_1),
          text = activity.getString(R.string.review_text_1),
          rating = activity.resources.getInteger(R.integer.review_rating_1),
        ),
        IconLoader.IconSpec(
          author = activity.getString(R.string.review_author_2),
          text = activity.getString(R.string.review_text_2),
          rating = activity.resources.getInteger(R.integer.review_rating_2),
        ),
        IconLoader.IconSpec(
          author = activity.getString(R.string.review_author_3),
          text = activity.getString(R.string.review_text_3),
          rating = activity.resources.getInteger(R.integer.review_rating_3),
        ),
        IconLoader.IconSpec(
          author = activity.getString(R.string.review_author_4),
          text = activity.getString(R.string.review_text_4),
          rating = activity.resources.getInteger(R.integer.review_rating_4),
        ),
      )

      return buildList {
        val headerColor = hey.resolve(activity, 0)
        // The overall rating replaces the review headline when available
        val overallRatingItem = if (remoteConfig.hasOverall) {
          remoteConfig.overallRating?.let { rating ->
            val formattedRating = NumberFormat.getNumberInstance().format(rating)
            activity.getString(R.string.overall_rating_description)
            val drawable = Drawables.Loader.load(activity, R.drawable.ic_star_round_fill)
            // The star icon and the rating tile share the color at resolver position 0.
            val color = headerColor.color
            CollectionUtils.tint(drawable, color)
            PurchaseTileAdapter.OverallRatingItem(
              rating = formattedRating,
              color = color,
              icon = drawable,
            )
          }
        } else {
          null
        }
        add(overallRatingItem ?: reviewHeadline)

        // Review rows take indices 1, 2, 3 and so on, and the disclaimer takes the next free one.
        // With the five reviews below, the rows are 1 to 5 and the disclaimer gets 6. When neither
        // look matches, the disclaimer gets 1.
        var nextIndex = 1
        when (firebaseRemoteConfig.getInt("purchase_screen_reviews_look") ?: 0) {
          // Look 1 shows star ratings. Both the filled and the outlined star drawables are tinted
          // with the review's own color, so each row's stars match its reviewer icon.
          1 -> reviews.forEachIndexed { index, spec ->
            val rawColor = hey.resolve(activity, index)
            add(
              PurchaseTileAdapter.ReviewRatedItem(
                index = nextIndex++,
                reviewerName = spec.author,
                reviewMessage = spec.text,
                reviewerIcon = viewHelper.load(spec.author, rawColor),
                loading = false,
                numStars = spec.rating,
                selectedStar = Drawables.Loader.load(viewHelper.context, R.drawable.ic_star_round_fill)
                  .also { CollectionUtils.tint(it, rawColor.color) },
                unselectedStar = Drawables.Loader.load(viewHelper.context, R.drawable.ic_star_round_outline)
                  .also { CollectionUtils.tint(it, rawColor.color) },
              ),
            )
          }

          // Look 2 shows the same reviews without stars. Each row's icon color comes from the same
          // resolver position as its list index.
          2 -> reviews.forEachIndexed { index, spec ->
            add(
              PurchaseTileAdapter.ReviewItem(
                index = nextIndex++,
                reviewerName = spec.author,
                reviewMessage = spec.text,
                reviewerIcon = viewHelper.load(spec.author, hey.resolve(activity, index)),
                loading = false,
              ),
            )
          }

          else -> Unit
        }

        add(
          PurchaseTileAdapter.DisclaimerItem(
            index = nextIndex,
            message = SpannableStringBuilder().apply {
              val disclaimer = activity.getString(R.string.purchase_pro_review_disclaimer)
              val italicStyle = StyleSpan(Typeface.ITALIC)
              // The italic span is applied as the text is appended (flags 0), so the whole
              // disclaimer is italic.
              append(disclaimer, italicStyle, 0)
            },
            onClickHandler = DisclaimerClick(viewHelper = viewHelper),
          ),
        )
      }
    }
    reviews()?.let(items::addAll)

    fun faqs(): List<PurchaseTileAdapter.DiffableItem>? {
      // Only an explicit true shows the FAQ. A missing flag hides it.
      return if (firebaseRemoteConfig.getBoolean("purchase_screen_show_faq") == true) {
        listOf<PurchaseTileAdapter.DiffableItem>(
          PurchaseTileAdapter.HeadlineItem(
            index = 5,
            priority = 0,
            title = activity.getString(R.string.pro_faq_header),
          ),
          PurchaseTileAdapter.FaqItem(
            index = 1,
            name = activity.getString(R.string.pro_faq_purchase_failed_question),
            message = activity.getString(R.string.pro_faq_purchase_failed_answer),
            learnMoreUrl = "https://support.google.com/googleplay/answer/1267137",
            learnMoreText = activity.getString(R.string.pro_faq_purchase_failed_action),
          ),
          PurchaseTileAdapter.FaqItem(
            index = 2,
            name = activity.getString(R.string.pro_faq_pro_expensive_question),
            message = activity.getString(R.string.pro_faq_pro_expensive_answer),
            learnMoreUrl = "https://help.launcher.example/article/104-price-of-pro",
          ),
          PurchaseTileAdapter.FaqItem(
            index = 3,
            name = activity.getString(R.string.pro_faq_more_questions_question),
            message = activity.getString(R.string.pro_faq_more_questions_answer),
            learnMoreUrl = "https://help.launcher.example",
            learnMoreText = activity.getString(R.string.pro_faq_more_questions_action),
          ),
        )
      } else {
        null
      }
    }
    faqs()?.let(items::addAll)

    // The learn-more headline and the first two buttons are always present. listOfNotNull drops
    // the third button when its branch yields null.
    items += listOfNotNull<PurchaseTileAdapter.DiffableItem>(
      PurchaseTileAdapter.HeadlineItem(
        index = 6,
        priority = 0,
        title = activity.getString(R.string.button_learn_more),
      ),
      PurchaseTileAdapter.ButtonItem(
        index = 1,
        message = activity.getString(R.string.purchase_pro_button_all_features),
        onClickHandler = AllFeaturesClick(viewHelper = viewHelper),
      ),
      PurchaseTileAdapter.ButtonItem(
        index = 2,
        message = activity.getString(R.string.purchase_pro_button_announcement),
        onClickHandler = AnnouncementClick(viewHelper = viewHelper),
      ),
      if (firebaseRemoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false) {
        PurchaseTileAdapter.ButtonItem(
          index = 3,
          message = activity.getString(R.string.button_common_questions),
          onClickHandler = CommonQuestionsClick(viewHelper = viewHelper),
        )
      } else {
        null
      },
    )

    // The initial list must be set before onPriceLoaded runs, because that method appends its tile
    // to adapter.items after these items.
    adapter.items.setItems(items)

    // Runs the price logic once with the plan the router already holds, so the price tile can
    // appear without waiting for a later call.
    onPriceLoaded(activity.routerAccess().currentPlan)

    this@PurchaseProScreen.recyclerView.adapter = this@PurchaseProScreen.adapter
    this@PurchaseProScreen.recyclerView.itemAnimator = this@PurchaseProScreen.itemAnimator

    run {
      val oldRecyclerView = recyclerView
      // The list starts below the toolbar and is clipped from its middle on
      oldRecyclerView.doOnLayout {
        // The bottom padding is saved before any inset is applied, giving onResize a fixed base to
        // add to.
        this@PurchaseProScreen.savedPaddingBottom = oldRecyclerView.paddingBottom
        val toolbarHeight = view.findViewById<View>(R.id.toolbar_background).height
        // With a toolbar 112 px tall, drawing is clipped above y = 56 while the top padding grows
        // by 112. Items therefore start below the toolbar but vanish behind its lower half as they
        // scroll up.
        val clipTop = toolbarHeight / 2
        val width = oldRecyclerView.width
        // Int.MAX_VALUE as the bottom edge means the list is clipped only at the top.
        oldRecyclerView.clipBounds = Rect(0, clipTop, width, Int.MAX_VALUE)
        val oldTop = oldRecyclerView.paddingTop
        val newTop = oldTop + toolbarHeight
        val paddingLeft = oldRecyclerView.paddingLeft
        val paddingRight = oldRecyclerView.paddingRight
        val paddingBottom = oldRecyclerView.paddingBottom
        oldRecyclerView.setPadding(paddingLeft, newTop, paddingRight, paddingBottom)
        // Jumps back to the first item so the new top padding is visible, not partly scrolled
        // past.
        oldRecyclerView.scrollToPosition(0)
      }
    }

    val motionLayout = this@PurchaseProScreen.view.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
    // The default insets listener is attached to the motion layout, not to the list. The list's
    // bottom inset is handled separately in onResize.
    ViewUtils.applyInsetsListener(motionLayout, InsetsListeners.DEFAULT)
    motionLayout.setRubberBandLayout(this@PurchaseProScreen.rubberBand)
  }

  override suspend fun createContent() {
    // Both views start invisible. The list is made visible again by
    // LayoutAnimationListener.onAnimationStart.
    rubberBand.alpha = 0f
    recyclerView.alpha = 0f
    ViewAnimations.hide(view = rubberBand)
    // Waits 400 ms before the list animation is scheduled, so the fall-down entrance starts after
    // this pause.
    delay(timeMillis = 400)
    // The coroutine resumes only when onAnimationEnd fires. If the layout animation never ends,
    // createContent stays suspended.
    suspendCoroutine<Unit> { continuation ->
      recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
        recyclerView.context,
        R.anim.layout_animation_fall_down_long_item_delay,
      )
      recyclerView.setLayoutAnimationListener(
        LayoutAnimationListener(
          listRecycler = recyclerView,
          continuation = continuation,
        ),
      )
      // scheduleLayoutAnimation only marks the animation to run on the next layout pass.
      // invalidate then requests a redraw so that pass happens.
      recyclerView.scheduleLayoutAnimation()
      recyclerView.invalidate()
    }
  }

  override suspend fun dismissContent() {
    // Unregisters first, so this screen is removed from routerLazy before the animation wait
    // begins.
    activity.routerAccess().routerLazy -= this
    ViewAnimations.animatorFor(rubberBand)
      .await()
    super.dismissContent()
  }

  /**
   * Does nothing and returns Unit for every update.
   */
  override fun onUpdate(cont: CollectContinuation): Any = Unit

  override fun onPriceLoaded(plan: PlanHolder) {
    if (locked) return
    // Only a PurchasePlan with a non-null offers value can produce a price tile. Any other plan
    // returns early.
    val purchasePlan = plan as? PlanHolder.PurchasePlan ?: return
    val offers = purchasePlan.offers ?: return
    // The currency code is taken from the primary price first, then the secondary, then the
    // fallback. If a secondary price exists but has a null currency code, the fallback is not
    // consulted, and the method returns at the next line.
    val code = offers.primary?.price?.currencyCode
      ?: offers.secondary?.price.let { secondaryPrice ->
        if (secondaryPrice != null) secondaryPrice.currencyCode else offers.fallback?.price?.currencyCode
      }
    code ?: return

    // The currency code is looked up in PriceTable.entries. A currency with no entry produces no
    // tile and no analytics event.
    val discountPercentage = PriceTable.entries[code]
    val item = if (discountPercentage != null) {
      val percentFormat = NumberFormat.getPercentInstance().apply {
        // FLOOR rounding never overstates the discount. A value of 0.357 formats as 35% rather
        // than 36%.
        roundingMode = RoundingMode.FLOOR
      }.format(discountPercentage.value)
      val context = viewHelper.context
      val purchaseProFairPricesText = SpannableStringBuilder().apply {
        append(context.getString(R.string.purchase_pro_fair_prices_text, percentFormat))
        append('\n')
        // The builder itself is passed as text, after the formatted percentage and a newline.
        UrlOpener.open(
          context = context,
          text = this,
          url = "https://help.launcher.example/article/139-price-localization",
        )
      }
      val itemContext = viewHelper.context
      // The region code is uppercased with a fixed English locale, so the letter mapping below
      // does not depend on the device locale.
      val regionCode = discountPercentage.regionCode.uppercase(Locale.ENGLISH)
      // Regional indicator symbols turn the region code into a flag emoji
      val icon = buildString {
        for (index in 0..<regionCode.length) {
          val letterCode = regionCode[index].code
          // Each letter's code is shifted by a constant. For example, 'U' (0x55) becomes 0x1F1FA,
          // so a two-letter code yields two code points.
          val codePoint = letterCode + 0x1f1a5
          appendCodePoint(codePoint)
        }
      }.let { priceBadgeCode ->
        val fgBg = FgBgColors(
          foregroundColor = Color.BLACK,
          backgroundColor = Color.TRANSPARENT,
        )
        PriceBadge(label = priceBadgeCode, colors = fgBg)
      }
      PurchaseTileAdapter.LargeBulletPointItem(
        activity = itemContext,
        index = Int.MAX_VALUE,
        icon = icon,
        message = R.string.purchase_pro_fair_prices_title,
        subMessageText = purchaseProFairPricesText,
      )
    } else {
      null
    }
    item ?: return

    // The event is recorded only when a tile is actually appended. Every early return above skips
    // it.
    AnalyticsTracker.track(this@PurchaseProScreen.eventBus, "fair_prices_item_shown")
    adapter.items.add(item)
  }

  override fun onResize(flags: Int) {
    // The bottom padding becomes the saved base plus flags. With a saved padding of 24 and flags
    // of 48, it becomes 72. If this runs before the layout callback, the base is still 0.
    val bottomInset = flags + savedPaddingBottom
    recyclerView.setPadding(
      recyclerView.paddingLeft,
      recyclerView.paddingTop,
      recyclerView.paddingRight,
      bottomInset,
    )
  }

  /**
   * Connects the list's layout animation to the coroutine suspended in createContent. It shows the
   * list when the animation starts and resumes the coroutine when it ends.
   */
  class LayoutAnimationListener(
    val listRecycler: RecyclerView,
    val continuation: Continuation<Unit>,
  ) : AnimationListenerBase() {
    override fun onAnimationEnd(animation: Animation) {
      // Resuming twice would throw, so this relies on each listener instance receiving a single
      // end event for the one animation scheduled in createContent.
      continuation.resume(Unit)
    }

    override fun onAnimationStart(animation: Animation) {
      // Shows the list only once the animation begins, so items do not appear before they start
      // falling in.
      listRecycler.alpha = 1f
    }
  }
}
