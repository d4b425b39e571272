/*
 * Builds the content of a purchase sheet for one plan inside an animated popup. The constructor
 * looks up the header, button and info text views in the inflated layout, and decides once from
 * remote config whether only the subscription plan is shown. formatPlanPrice turns a price
 * comparison into a button label line followed by a smaller price line, with trial, crossed-out
 * price and discount variants. createHost fills the header with clickable links for the signed-in
 * account, help, plan toggling and membership restore, plus the renewal notice from
 * appendRenewalNotice. Subclasses decide trial eligibility, and when it is false, asterisks are
 * added to the price and to the notice.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import dralalio.launcher.R;
import kotlin.NoWhenBranchMatchedException;

public abstract class PurchasePlanSheet extends AnimatedPopup {
    public static final Companion Companion = new Companion();
    public final PurchaseRepository purchaseRepository;
    public final BillingManager purchaseUiManager;
    public final AccountController dialogCreator;
    public final boolean onlyShowSubPlan;
    public final TextView headerTextView;
    public final TextView primaryButton;
    /**
     * Supplies the offer and the account that createHost reads.
     */
    public final PlanHolder.PurchasePlan sheetPlan;
    public final TextView secondaryButton;
    public final TextView tertiaryButton;
    public final TextView infoTextView;
    public final TextView sheetTextView;

    @Override
    public final TextView getTextView() {
        return this.sheetTextView;
    }

    /**
     * Bundles the four collaborators for the constructor. equals compares all four fields with
     * null-tolerant checks, but hashCode calls hashCode on each field, so it throws
     * NullPointerException if any field is null.
     */
    public static final class Payload {
        public final PurchaseRepository purchaseRepository;
        public final PurchaseRemoteConfig purchaseRemoteConfig;
        public final BillingManager purchaseUiManager;
        public final AccountController dialogCreator;

        public Payload(PurchaseRepository purchaseRepository, PurchaseRemoteConfig purchaseRemoteConfig,
                BillingManager purchaseUiManager, AccountController dialogCreator) {
            this.purchaseRepository = purchaseRepository;
            this.purchaseRemoteConfig = purchaseRemoteConfig;
            this.purchaseUiManager = purchaseUiManager;
            this.dialogCreator = dialogCreator;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Payload)) {
                return false;
            }
            Payload payload = (Payload) other;
            return Intrinsics.areEqual(this.purchaseRepository, payload.purchaseRepository) && Intrinsics.areEqual(this.purchaseRemoteConfig, payload.purchaseRemoteConfig) && Intrinsics.areEqual(this.purchaseUiManager, payload.purchaseUiManager) && Intrinsics.areEqual(this.dialogCreator, payload.dialogCreator);
        }

        @Override
        public final int hashCode() {
            return (((((this.purchaseRepository.hashCode() * 31) + this.purchaseRemoteConfig.hashCode()) * 31) + this.purchaseUiManager.hashCode()) * 31) + this.dialogCreator.hashCode();
        }

        @Override
        public final String toString() {
            return "Payload(purchaseRepository=" + this.purchaseRepository + ", purchaseRemoteConfig=" + this.purchaseRemoteConfig + ", purchaseUiManager=" + this.purchaseUiManager + ", appDialogCreator=" + this.dialogCreator + ")";
        }
    }

    /**
     * When false, formatPlanPrice adds an asterisk to non-lifetime prices, and appendRenewalNotice
     * puts an asterisk before its notice.
     */
    public abstract boolean isTrialEligible();

    public PurchasePlanSheet(SheetHost uiHost, PlanHolder.PurchasePlan sheetPlan, Payload payload) {
        // The base constructor must set popupView from this layout before the view lookups below
        // run.
        super(uiHost, payload.purchaseRemoteConfig, R.layout.purchase_sheet_purchase_plan);
        PurchaseRemoteConfig purchaseRemoteConfig = payload.purchaseRemoteConfig;
        boolean z;
        this.sheetPlan = sheetPlan;
        // Each cast assumes the view with that id is a TextView. A missing id leaves the field
        // null, and a different view type throws ClassCastException.
        View findViewById = this.popupView.findViewById(R.id.header_text_view);
        this.headerTextView = (TextView) findViewById;
        View findViewById2 = this.popupView.findViewById(R.id.button_primary);
        this.primaryButton = (TextView) findViewById2;
        View findViewById3 = this.popupView.findViewById(R.id.button_secondary);
        this.secondaryButton = (TextView) findViewById3;
        View findViewById4 = this.popupView.findViewById(R.id.info_text_view);
        this.infoTextView = (TextView) findViewById4;
        this.purchaseRepository = payload.purchaseRepository;
        this.purchaseUiManager = payload.purchaseUiManager;
        this.dialogCreator = payload.dialogCreator;
        View findViewById5 = this.popupView.findViewById(R.id.button_tertiary);
        this.tertiaryButton = (TextView) findViewById5;
        this.sheetTextView = this.secondaryButton;
        // An override always limits the sheet to the subscription plan
        if (!purchaseRemoteConfig.hasOverride()) {
            Boolean bool = purchaseRemoteConfig.settings.getBoolean("only_show_sub_plan");
            // An unset flag counts as false, so without an override the full plan list is the
            // default.
            z = bool != null ? bool.booleanValue() : false;
        } else {
            z = true;
        }
        this.onlyShowSubPlan = z;
    }

    /**
     * The first line is the free-trial text when the billing manager gives one; otherwise it is a
     * lifetime or subscription call to action. The second line is the price with its period.
     */
    public final SpannableStringBuilder formatPlanPrice(PriceComparison info) {
        PriceInfo primeInfo = info.price;
        int tierId = primeInfo.trial.id;
        // A null result means no trial text. It later selects the generic button label and skips
        // the free-trial price wrapper.
        String str = this.purchaseUiManager.getFreeTrialText(tierId, false);
        BillingPeriod period = primeInfo.period;
        int stringId;
        // Picks the period string by enum ordinal. Ordinals 0, 1 and 2 map to the month,
        // subscription and one-time purchase strings, and any other ordinal throws.
        switch (period.ordinal()) {
            case 0:
                stringId = R.string.sub_button_period_month;
                break;
            case 1:
                stringId = R.string.sub_button_period;
                break;
            case 2:
                stringId = R.string.iap_button_period;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Context context = this.context;
        String periodString = context.getString(stringId);
        String button = str != null ? str : period == BillingPeriod.LIFETIME ? context.getString(R.string.iap_button) : context.getString(R.string.sub_button_v2);
        PriceInfo comparePrice = info.otherPrice;
        BigDecimal amount = primeInfo.amount;
        String priceText;
        // The crossed-out format is used only when the other price has the same period and a
        // strictly higher amount. For example, 9.99 against 6.99, both monthly, shows both prices,
        // while equal amounts show only this plan's price.
        if (comparePrice != null && comparePrice.period == period && comparePrice.amount.compareTo(amount) > 0) {
            priceText = context.getString(R.string.concatenation_reduced_price_with_period, comparePrice.priceText, primeInfo.priceText, periodString);
        } else {
            priceText = context.getString(R.string.concatenation_price_with_period, primeInfo.priceText, periodString);
        }
        // A discount is computed only for a yearly plan compared against a monthly price. Every
        // other pair of periods leaves discount at 0, and the >= check below keeps it from going
        // negative.
        if (comparePrice != null && comparePrice.period != period) {
            int discount = 0;
            if (comparePrice.period == BillingPeriod.MONTHLY && period == BillingPeriod.YEARLY) {
                BigDecimal otherAnnual = comparePrice.amount.multiply(BigDecimal.valueOf(12L));
                if (otherAnnual.compareTo(amount) >= 0) {
                    // Example: monthly 5.00 gives 60.00 a year. A yearly price of 45.00 gives 1 -
                    // 45/60 = 0.25, which scales to 25. intValue truncates, so 24.9 becomes 24.
                    discount = BigDecimal.ONE.subtract(amount.divide(otherAnnual, MathContext.DECIMAL64)).scaleByPowerOfTen(2).intValue();
                }
            }
            if (discount > 0) {
                String discountLabel = this.uiHost.getString(R.string.purchase_discount_message, discount + "%");
                // discount is non-zero only for a yearly plan, so the period check always passes
                // here. The discount label replaces the button text exactly when there is no trial
                // text; otherwise it is appended to the price line.
                if (period != BillingPeriod.LIFETIME && str == null) {
                    button = discountLabel;
                } else {
                    priceText = context.getString(R.string.concatenation_dot, priceText, discountLabel);
                }
            }
        }
        // This wrapping comes after the discount step, so any discount suffix ends up inside the
        // free-trial price text.
        if (str != null) {
            priceText = context.getString(R.string.sub_button_price_free_trial, priceText);
        }
        // Uses the same eligibility test that appendRenewalNotice uses for its leading asterisk,
        // but lifetime prices are left unmarked.
        if (!isTrialEligible() && period != BillingPeriod.LIFETIME) {
            priceText = context.getString(R.string.asterisk_at_the_end, priceText);
        }
        // Only the price line is parsed as HTML and shrunk with the relative size span. The button
        // line is appended as plain text.
        return new SpannableStringBuilder().append(button).append('\n')
                .append(Build.VERSION.SDK_INT >= 24 ? HtmlFormatter.fromHtml(priceText, 63) : Html.fromHtml(priceText),
                        new RelativeSizeSpan(0.85714287f), 0);
    }

    /**
     * This method is not final, so a subclass can replace the value fixed in the constructor.
     * createHost reads the flag through this method, not through the field.
     */
    public boolean isOnlyShowSubPlan() {
        return this.onlyShowSubPlan;
    }

    /**
     * Appends the automatic-renewal and cancel strings joined by the dot format. FreeTrial and
     * Participated each add their own notice on a new line, None adds nothing more, and any other
     * TrialStatus subtype throws.
     */
    public void appendRenewalNotice(SpannableStringBuilder builder, TrialStatus trial) {
        Integer nofityText;
        if (trial instanceof TrialStatus.None) {
            nofityText = null;
        } else if (trial instanceof TrialStatus.FreeTrial) {
            nofityText = Integer.valueOf(R.string.purchase_free_trial_notice);
        } else if (trial instanceof TrialStatus.Participated) {
            nofityText = Integer.valueOf(R.string.purchase_trial_participated_notice_v2);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String renewalNotice = StringFormatter.format(this.uiHost, R.string.concatenation_dot, R.string.sub_button_renewal_automatic, R.string.sub_button_cancel, null, null);
        Context context = this.context;
        if (!isTrialEligible()) {
            builder.append(context.getText(R.string.asterisk));
            builder.append(' ');
        }
        builder.append(renewalNotice);
        if (nofityText != null) {
            builder.append('\n');
            builder.append(context.getText(nofityText.intValue()));
        }
    }

    @Override
    public void createHost() {
        // The help link is shown unless remote settings explicitly set this flag to false.
        Boolean showHelpSetting = SettingsStore.instance.getBoolean("purchase_screen_show_help_in_sheet");
        boolean showHelp;
        if (showHelpSetting != null) {
            showHelp = showHelpSetting;
        } else {
            showHelp = true;
        }
        PlanHolder.PurchasePlan sheetPlan = this.sheetPlan;
        OfferPair offer = sheetPlan.getOffer();
        PriceComparison comparison;
        // Prefers the offer's primary comparison and falls back to the secondary one. If there is
        // no offer, or both are null, comparison stays null.
        if (offer == null || (comparison = (PriceComparison) offer.primary) == null) {
            if (offer != null) {
                comparison = (PriceComparison) offer.secondary;
            } else {
                comparison = null;
            }
        }
        PriceInfo price;
        TrialStatus trial;
        // A null comparison, price or trial falls back to TrialStatus.None, which adds no trial
        // notice line.
        if (comparison == null || (price = comparison.price) == null || (trial = price.trial) == null) {
            trial = TrialStatus.None.INSTANCE;
        }
        Account2 account = sheetPlan.getAccount();
        String email;
        if (account != null) {
            email = account.email;
        } else {
            email = null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Context context = this.context;
        if (email != null) {
            String signedInText = context.getString(R.string.account_signed_in_as, email);
            // Tapping the signed-in line launches a coroutine in the sheet's own coroutineScope,
            // with the plan's account captured for it.
            final class SignedInAction extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object o) {
                    PurchasePlanSheet sheet = PurchasePlanSheet.this;
                    BuildersKt.launch(sheet.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SignedInCoroutine(sheet, account, null));
                    return Unit.INSTANCE;
                }

                public SignedInAction() {
                    super(1);
                }
            }
            builder.append(signedInText, new ClickableSpanWrapper(new SignedInAction()), 0);
            // The line break puts the next part of the header on its own line.
            PlanText.appendLineBreak(builder);
        }
        // The renewal notice is shown whenever the offer has either price, even when the trial
        // status fell back to None.
        if ((offer != null ? offer.primary : null) != null || (offer != null ? offer.secondary : null) != null) {
            appendRenewalNotice(builder, trial);
            PlanText.appendLineBreak(builder);
        }
        if (showHelp) {
            // Tapping Help opens a fixed help article through the host.
            final class OpenUrlAction extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object o) {
                    UrlOpener.open(PurchasePlanSheet.this.uiHost, "https://help.vendor.example/article/10-purchase-help");
                    return Unit.INSTANCE;
                }

                public OpenUrlAction() {
                    super(1);
                }
            }
            builder.append(context.getText(R.string.button_help), new ClickableSpanWrapper(new OpenUrlAction()), 0);
        }
        if (isOnlyShowSubPlan()) {
            // A bullet goes before the plan toggle only when Help precedes it, so no separator
            // starts a line.
            if (showHelp) {
                builder.append(" \u2022 ");
            }
            // The label follows the controller state: view plans while only the sub plan is
            // listed, go back once all plans are shown.
            CharSequence text = context.getText(!this.purchaseController.showAllPlans
                    ? R.string.purchase_view_plans : R.string.button_go_back);
            final class ShowAllPlansAction extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object o) {
                    PurchaseController controller = PurchasePlanSheet.this.purchaseController;
                    // Toggles between the sub plan only and all plans; only the switch to all plans is logged
                    if (controller.showAllPlans ^= true) {
                        Analytics.Companion.logEvent(controller.context, "pro_show_all_plans");
                    }
                    // The plan list is refreshed after every toggle, in both directions, so it
                    // matches the new flag.
                    controller.refreshPlans();
                    return Unit.INSTANCE;
                }

                public ShowAllPlansAction() {
                    super(1);
                }
            }
            builder.append(text, new ClickableSpanWrapper(new ShowAllPlansAction()), 0);
        }
        // Separates the restore link from the help or toggle text. With neither, restore follows
        // directly after the previous line break.
        if (showHelp || isOnlyShowSubPlan()) {
            builder.append(" \u2022 ");
        }
        final class RestoreMembershipAction extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                PurchasePlanSheet sheet = PurchasePlanSheet.this;
                // Restore runs in a scope obtained from the host, not in the sheet's
                // coroutineScope used by the signed-in action.
                BuildersKt.launch(ScopeProvider.scopeOf(sheet.uiHost),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreMembershipJob(sheet, null));
                return Unit.INSTANCE;
            }

            public RestoreMembershipAction() {
                super(1);
            }
        }
        builder.append(context.getText(R.string.restore_membership), new ClickableSpanWrapper(new RestoreMembershipAction()), 0);
        TextView headerTextView = this.headerTextView;
        // The header is made visible every time createHost runs, whatever its state in the layout.
        headerTextView.setVisibility(View.VISIBLE);
        // Link movement is needed for the clickable spans in the header to receive taps.
        headerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        headerTextView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    public static final class Companion {
    }
}
