/*
 * Manages the upgrade to the paid tier on top of the Play Billing library: it builds the purchase
 * button, opens the purchase screen, restores purchases, switches a subscription between monthly
 * and yearly, and supplies the home-screen promotion cards. Product IDs come from remote config,
 * and built-in IDs are used when a key is absent. The init block registers the manager with remote
 * config, the product fetcher, the purchase verifier and the license manager. The special offer is
 * loaded in the background by init(), so everything that reads the offer sees null until that load
 * finishes. The dismissed flag is in-memory state that is not persisted.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions as DialogManager
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.BaseLauncherActivity as BaseActivity
import app.launcher.OfferPair as ProductCatalog
import app.launcher.Tutorial as PromoEvent
import app.launcher.TutorialHsi as HomeCard
import dralalio.launcher.util.BrException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.SwitchCaseException
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.sql.SQLException
import common.DisplaySurface

/**
 * The constructor only stores its dependencies. offerDependencies is unpacked into
 * specialOfferLoader and is not kept as a field.
 */
class ProPurchaseManager(
  val scope: CoroutineScope,
  val preferences: SharedPreferences,
  val remoteConfig: FeatureFlags,
  val context: Context,
  val promoEvents: EventBus,
  val analytics: EventBus,
  val backgroundRunner: LauncherActivityStore,
  val billingRepository: PurchaseStatus,
  val productFetcher: ProductFetcher,
  offerDependencies: SpecialOfferDependencies,
  val purchaseVerifier: PurchaseVerifier,
  val licenseManager: LicenseManager,
  val onboardingState: FlagController,
  val dialogs: DialogManager,
  val connectivity: ConnectivityMonitor,
  val purchaseServer: PurchaseServer,
  val freeTrialCache: FreeTrialCache,
  val subscriptionDialog: SubscriptionDialog,
  val purchaseErrorHandler: ErrorHandler,
  val purchaseTracker: PurchaseTracker
) : OnboardingCallback, OnboardingTarget, LicenseManager.Listener, ProductFetcher.Listener, PurchaseVerifier.Listener, BillingManager, IntegrationSwitch {
  /** The purchase errors' handler under the name LaunchWithErrorHandlerAction reads. */
  @JvmField val errorHandler: ErrorHandler = purchaseErrorHandler
  /**
   * Holds the dismissed state. It starts false on every new instance, and toggleDismissed() and
   * toggle() invert it.
   */
  private var promoShown = false
  /**
   * Stays null until the coroutine launched by init() stores the loader's result. Offer tags, the
   * button subtitle, the promotion card title and canShowTutorial all depend on it.
   */
  private var specialOffer: PurchaseOffer2? = null
  /**
   * The loader is given this manager along with the unpacked offer dependencies.
   */
  val specialOfferLoader = SpecialOfferLoader(
    this,
    offerDependencies.config,
    offerDependencies.storage,
    offerDependencies.repository,
    offerDependencies.formatter,
    offerDependencies.timeSource,
    offerDependencies.logger
  )

  /**
   * Registers before any call from callers can arrive, so the listener callbacks on this object
   * can fire as soon as construction ends.
   */
  init {
    remoteConfig.listeners.register(this)
    productFetcher.addListener(this)
    purchaseVerifier.addListener(this)
    licenseManager.addListener(this, false)
  }

  companion object

  /**
   * RuntimeException is built without arguments, so message and cause are supplied by overriding
   * the properties instead.
   */
  class ProPurchaseException(
    override val message: String? = null,
    cause: Exception? = null
  ) : RuntimeException() {
    override val cause: Throwable? = cause
  }

  /**
   * Each failure is rethrown as ProPurchaseException, and the exact step is part of the contract.
   * This covers a database error, no matching purchase or more than one, a period that is neither
   * monthly nor yearly, missing product details, no offer for the current tags, the server prepare
   * call, and billing errors other than code 1.
   */
  suspend fun switchSubscriptionPlan(activity: BaseActivity) {
    val purchase = try {
      // singleOrNull yields null when zero purchases match, and also when more than one matches.
      // Both cases end in "No purchase found".
      billingRepository.getPurchases().singleOrNull { productKindOf(it.productId) == 2 }
    } catch (e: SQLException) {
      throw ProPurchaseException(cause = e)
    }
    if (purchase == null) {
      throw ProPurchaseException("No purchase found")
    }
    // Switch to the other billing period
    val productId = when (subscriptionPeriodOf(purchase.productId)) {
      SubscriptionPeriod.MONTHLY -> getSaleProductIds().yearly
      SubscriptionPeriod.YEARLY -> getSaleProductIds().monthly
      else -> throw ProPurchaseException("Invalid period")
    }
    val productDetails = try {
      productFetcher.getProductDetails(listOf(productId)).values.firstOrNull()
    } catch (e: BrException) {
      throw ProPurchaseException(cause = e)
    }
    if (productDetails == null) {
      throw ProPurchaseException("ProductDetails not found")
    }
    // The offer tags come from the loaded special offer. Before the offer loads they are empty,
    // and findOffer gets an empty set.
    val offer = findOffer(productDetails, getOfferTags())
    if (offer == null) {
      throw ProPurchaseException("No offer found")
    }
    val offerToken = offer.offerToken
    try {
      // The server must be told about the upgrade before the billing flow starts. A connection
      // failure stops the switch, and the flow is never launched.
      prepareUpgrade(productDetails.productId)
    } catch (e: ServerConnectionException) {
      throw ProPurchaseException(cause = e)
    }
    try {
      // The old purchase token is passed so the new plan replaces the existing subscription.
      productFetcher.launchBillingFlow(activity, productDetails, offerToken, purchase.purchaseToken)
    } catch (e: BrException) {
      // A response code of 1 is not reported as an error
      if (e.billingResult?.responseCode != 1) {
        throw ProPurchaseException(cause = e)
      }
    }
  }

  override fun getOfferTags(): Set<String> {
    return specialOffer?.offerTags ?: emptySet()
  }

  /**
   * Returns null when there is no single matching purchase or when the database read fails. The
   * failure is reported, not thrown.
   */
  suspend fun getActiveSubscriptionPeriod(): SubscriptionPeriod? {
    val purchase = try {
      billingRepository.getPurchases().singleOrNull { productKindOf(it.productId) == 2 }
    } catch (e: android.database.SQLException) {
      ErrorReporter.report(e)
      null
    }
    if (purchase == null) {
      return null
    }
    return subscriptionPeriodOf(purchase.productId)
  }

  /**
   * The checks run in order, and the first to match decides. A non-Play purchase gives EXTERNAL, a
   * non-subscription gives NONE, and offline gives SUB_DEFAULT without touching the purchase
   * database. Otherwise the period is mapped, and a null or unknown period falls back to
   * SUB_DEFAULT.
   */
  suspend fun getSubscriptionType(): SubscriptionType {
    val status = billingRepository.getProStatus()
    if (!status.isPlayStorePurchase) {
      return SubscriptionType.EXTERNAL
    }
    if (!status.isSubscription) {
      return SubscriptionType.NONE
    }
    if (!connectivity.isOnline()) {
      return SubscriptionType.SUB_DEFAULT
    }
    return when (getActiveSubscriptionPeriod()) {
      SubscriptionPeriod.MONTHLY -> SubscriptionType.SUB_MONTHLY
      SubscriptionPeriod.YEARLY -> SubscriptionType.SUB_YEARLY
      else -> SubscriptionType.SUB_DEFAULT
    }
  }

  /**
   * Each remote-config key falls back to its built-in ID separately, so one key can be overridden
   * while the other two keep their defaults.
   */
  override fun getSaleProductIds(): ProductCatalog<String> {
    return ProductCatalog(
      remoteConfig.getString("product_id_monthly") ?: "13.sub.pro.monthly",
      remoteConfig.getString("product_id_yearly") ?: "11.sub.pro.yearly",
      remoteConfig.getString("product_id_lifetime") ?: "12.iap.pro.lifetime"
    )
  }

  /**
   * Unlike the sale IDs, these have no fallback. A missing key stays null.
   */
  override fun getUpcomingProductIds(): ProductCatalog<String?> {
    return ProductCatalog(
      remoteConfig.getString("upcoming_product_id_monthly"),
      remoteConfig.getString("upcoming_product_id_yearly"),
      remoteConfig.getString("upcoming_product_id_lifetime")
    )
  }

  /**
   * Zero gives no text, and a negative count throws. For 7 days, the count 7 selects the plural
   * form and also fills the placeholder. corpMdm picks the "try Pro" wording over the plain "try"
   * wording.
   */
  override fun getFreeTrialText(
    freeTrialDays: Int,
    corpMdm: Boolean
  ): String? {
    return when {
      freeTrialDays == 0 -> {
        null
      }
      freeTrialDays > 0 -> {
        if (corpMdm) {
          context.resources.getQuantityString(R.plurals.purchase_try_pro_for_x_days, freeTrialDays, freeTrialDays)
        } else {
          context.resources.getQuantityString(R.plurals.purchase_try_for_x_days, freeTrialDays, freeTrialDays)
        }
      }
      else -> {
        throw IllegalArgumentException("freeTrialDays = $freeTrialDays < 0")
      }
    }
  }

  override fun getUpgradeLabel(): String {
    return context.getString(R.string.upgrade_to_pro)
  }

  override fun toggleDismissed() {
    promoShown = !promoShown
  }

  override fun isDismissed(): Boolean {
    return promoShown
  }

  override fun getSpecialOffer(): PurchaseOffer2? {
    return specialOffer
  }

  // IntegrationSwitch is the dialogs' view of the same upgrade button and purchase entry.
  override fun resolve(isEnabled: Boolean, source: DisplaySurface): IntegrationSwitch.Binder2 =
    getPurchaseButton(isEnabled, PurchaseSource.valueOf(source.name)).let { IntegrationSwitch.Binder2(it.primaryText, it.secondaryText, it.onClick) }

  override fun launchPurchase(view: View?, source: PurchaseSource) = openProActivity(view, source)

  override fun restore() = restorePurchases()

  override fun toggle() = toggleDismissed()

  // The seasonal offer is the yearly plan's; a price change leaves the one-time purchase out.
  override val settings: IntegrationSwitch.OfferSettings
    get() = getSaleProductIds().let { IntegrationSwitch.OfferSettings(it.yearly, it.lifetime) }

  /**
   * Pairs the current sale IDs with the upcoming ones, whose entries may be null.
   */
  override fun getOfferPair() = IntegrationSwitch.ProductChange(getSaleProductIds(), getUpcomingProductIds())

  /**
   * When purchase is unavailable, the button shows only the Pro label, with no subtitle and no
   * analytics event. It still opens the purchase screen.
   */
  override fun getPurchaseButton(
    isEnabled: Boolean,
    purchaseSource: PurchaseSource
  ): BillingManager.PurchaseButtonData {
    val onClickListener = { v: View -> openProActivity(v, purchaseSource) }
    val purchaseAvailable = licenseManager.isPurchaseAvailable()
    if (!purchaseAvailable) {
      return BillingManager.PurchaseButtonData(context.getText(R.string.niagara_pro), null, onClickListener)
    }
    analytics.track("show_purchase_screen_button")
    // A missing remote value means version 2. Only versions 1 and 2 use the special offer, so any
    // other version falls through to the free-trial text.
    val version: Number = remoteConfig.getInt("purchase_screen_button_version") ?: 2
    val label = context.getString(if (!isEnabled) R.string.purchase_pro_unlock_feature else R.string.niagara_pro)
    val offer = specialOffer
    val subtitle: CharSequence? = if (offer != null && version == 1) {
      StringFormatter.format(
        context,
        R.string.concatenation_dot,
        R.string.purchase_special_offer,
        R.string.button_tap_to_learn_more
      )
    } else if (offer != null && version == 2) {
      offer.label
    } else if (!billingRepository.getProStatus().isPro) {
      getFreeTrialText(
        if (billingRepository.getProStatus().isPro) 0
        else preferences.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0),
        false
      )
    } else {
      null
    }
    return BillingManager.PurchaseButtonData(label, subtitle, onClickListener)
  }

  /**
   * Both this callback and dismiss() only re-post the promotion event. Whether the card then
   * appears is decided by canShowTutorial.
   */
  override fun onBannerDismissed(event: SettingsEvent) {
    promoEvents.notify(PromoEvent.PRO_PROMOTION, this)
  }

  override fun dismiss() {
    promoEvents.notify(PromoEvent.PRO_PROMOTION, this)
  }

  override fun onPurchaseFailed() {
    promoEvents.notify(PromoEvent.PURCHASE_VERIFICATION_FAILED, this)
  }

  /**
   * The order does not gate anything: the billing connection waits for an activity, and both
   * coroutines run independently. The free-trial cache is refreshed only when no duration has been
   * cached yet.
   */
  override fun init() {
    promoEvents.notify(PromoEvent.PRO_PROMOTION, this)
    backgroundRunner.runWithActivity { activity ->
      productFetcher.connect(activity)
    }
    if (!preferences.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")) scope.launch { freeTrialCache.update() }
    scope.launch {
      specialOffer = specialOfferLoader.load()
    }
  }

  override suspend fun onPurchasesUpdated(purchases: Collection<Purchase>) {
  }

  override suspend fun prepareUpgrade(productId: String) {
    // Runs the server call on the IO dispatcher so a calling coroutine on the main thread is not
    // blocked.
    withContext(Dispatchers.IO) {
      purchaseServer.prepareUpgrade(productId)
    }
  }

  /**
   * Both lookups finish before the dialog opens, so the dialog builder gets values that are
   * already resolved.
   */
  override suspend fun showSubscriptionDialog(activity: BaseActivity) {
    val subscriptionType = getSubscriptionType()
    val purchases = billingRepository.getPurchases()
    dialogs.show { builder ->
      subscriptionDialog.build(builder, subscriptionType, purchases, activity)
    }
  }

  override fun showProFeatureDialog() {
    dialogs.show { builder ->
      builder.setTitle(builder.getString(R.string.pro_feature_discovered))
      // Passing false selects the "unlock feature" label in getPurchaseButton.
      builder.addPurchaseButton(this, false)
      builder.setMessage(null)
    }
  }

  override fun restorePurchases() {
    scope.launch {
      try {
        // A false result still completes normally and shows the "nothing restored" toast. Only a
        // BrException goes to the error handler, which gets no view.
        val restored = billingRepository.restorePurchases()
        Toast.makeText(context, if (restored) R.string.purchases_restored else R.string.error_no_purchases_restored, Toast.LENGTH_LONG).show()
      } catch (e: BrException) {
        purchaseErrorHandler.handle(e, null)
      }
    }
  }

  override fun openSubscriptionSettings(view: View) {
    scope.launch {
      // Only the first subscription history record is used. With no record, or an empty product
      // ID, the generic subscriptions page opens. Otherwise the page is narrowed by that product
      // ID and the app package.
      val record: PurchaseHistoryRecord? = productFetcher.queryPurchaseHistory("subs").firstOrNull()
      val productId = if (record != null) productIdOf(record) else null
      val url = if (productId.isNullOrEmpty()) {
        "https://play.google.com/store/account/subscriptions"
      } else {
        "https://play.google.com/store/account/subscriptions?sku=%s&package=dralalio.launcher".format(productId)
      }
      context.launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), view)
    }
  }

  /**
   * isSubscription is true only for the three SUB_ constants, so EXTERNAL and NONE both report
   * false.
   */
  enum class SubscriptionType(val isSubscription: Boolean) {
    NONE(false),
    SUB_YEARLY(true),
    SUB_MONTHLY(true),
    SUB_DEFAULT(true),
    EXTERNAL(false);
  }

  /**
   * The purchase screen is launched in every case. Only the analytics differ: the open event plus
   * a per-source event when purchase is available (UNKNOWN adds none), or a single event for users
   * who cannot purchase.
   */
  override fun openProActivity(
    view: View?,
    purchaseSource: PurchaseSource
  ) {
    if (licenseManager.isPurchaseAvailable()) {
      analytics.track("pro_activity_open")
      val event = when (purchaseSource) {
        PurchaseSource.UNKNOWN -> null
        PurchaseSource.DETAILS -> "pro_activity_open_from_details"
        PurchaseSource.SETTINGS -> "pro_activity_open_from_settings"
        PurchaseSource.BOTTOM_HSI -> "pro_activity_open_from_bottom_hsi"
        PurchaseSource.FEATURE_PREVIEW -> "pro_activity_open_from_feature_preview"
      }
      if (event != null) {
        analytics.track(event)
      }
    } else {
      analytics.track("pro_activity_purchased_open")
    }
    context.launchActivity(
      Intent(context, PurchaseProActivity::class.java),
      view
    )
  }

  /**
   * Each supported type builds its card through the host's factory. Any other type throws
   * SwitchCaseException, as in canShowTutorial.
   */
  override fun createCard(type: PromoEvent, host: HomeCard.Builder): HomeCard {
    return when (type) {
      PromoEvent.PURCHASE_VERIFICATION_COMPLETE -> host.cardFactory.create(
        host,
        titleRes = R.string.purchase_verification_complete,
        iconRes = R.drawable.ic_niagara_outlined_with_spark,
        onClick = { _: HomeCard, view: View -> openProActivity(view, PurchaseSource.UNKNOWN) }
      )
      PromoEvent.PRO_PROMOTION -> host.cardFactory.create(
        host,
        title = specialOffer?.label ?: context.getText(R.string.purchase_special_offer),
        buttonTextRes = R.string.button_more,
        iconRes = R.drawable.ic_niagara_outlined_with_spark,
        onClick = { _: HomeCard, view: View ->
          analytics.track("open_pro_promotion_in_home")
          // Same flag that shouldShowCard checks, so the promotion is not shown again
          onboardingState.enableFlag(4L)
          openProActivity(view, PurchaseSource.UNKNOWN)
        }
      )
      PromoEvent.PURCHASE_VERIFICATION_FAILED -> host.cardFactory.create(
        host,
        titleRes = R.string.purchase_failed,
        iconRes = R.drawable.ic_alert,
        onClick = { _: HomeCard, view: View -> openProActivity(view, PurchaseSource.UNKNOWN) }
      )
      else -> throw SwitchCaseException(type)
    }
  }

  /**
   * The completion card is never shown from here, and the failure card depends only on the
   * verifier state.
   */
  override fun canShowTutorial(type: PromoEvent): Boolean {
    return when (type) {
      PromoEvent.PURCHASE_VERIFICATION_COMPLETE -> false
      // Every condition must hold. A missing remote flag counts as false, and bit 4 of the stored
      // flags must be clear. For example, flags 6 gives 6 and 4 = 4, so the card is hidden, while
      // flags 3 gives 0, so it can show.
      PromoEvent.PRO_PROMOTION -> remoteConfig.getBoolean("show_pro_promotion_in_home") == true &&
        specialOffer != null &&
        (preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) != 4L &&
        productFetcher.isBillingAvailable() &&
        !licenseManager.isProActive()
      PromoEvent.PURCHASE_VERIFICATION_FAILED -> purchaseVerifier.getState() is VerificationState.Failed
      else -> throw SwitchCaseException(type)
    }
  }
}
