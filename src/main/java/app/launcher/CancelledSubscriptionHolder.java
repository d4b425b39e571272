/*
 * Builds on the base purchase sheet: createHost runs the base setup first, then shows the
 * cancellation note, a resubscribe button and, when a price comparison exists, an offer button;
 * the overrides also turn off the trial and the sub-plan-only mode and replace the renewal notice
 * with a resubscribe note.
 */
package app.launcher;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

// Purchase sheet for a cancelled subscription: explains the cancellation and offers to resubscribe
// or, when a price comparison is available, to pick that offer instead.
public final class CancelledSubscriptionHolder extends PurchasePlanSheet {
    public CancelledSubscriptionHolder(SheetHost host, PlanHolder.PurchasePlan plan, PurchasePlanSheet.Payload payload) {
        super(host, plan, payload);
    }

    @Override
    public final boolean isOnlyShowSubPlan() {
        return false;
    }

    @Override
    public final void createHost() {
        super.createHost();
        TextView infoView = this.infoTextView;
        infoView.setVisibility(View.VISIBLE);
        infoView.setText(R.string.purchase_sub_cancelled_explanation);
        TextView resubscribeView = this.secondaryButton;
        resubscribeView.setVisibility(View.VISIBLE);
        // The resubscribe label is built through asterisk_at_the_end, matching the
        // asterisk_at_the_beginning note that appendRenewalNotice adds.
        resubscribeView.setText(this.context.getString(R.string.asterisk_at_the_end, this.context.getString(R.string.sub_button_resubscribe)));
        resubscribeView.setOnClickListener(new ButtonClickListener(this));
        OfferPair offerPair = this.sheetPlan.getTextView();
        // A null offer pair and a pair without a price comparison both leave the tertiary button
        // untouched.
        PriceComparison priceComparison = offerPair != null ? (PriceComparison) offerPair.priceComparison : null;
        if (priceComparison != null) {
            TextView offerView = this.tertiaryButton;
            offerView.setVisibility(View.VISIBLE);
            offerView.setText(formatPlanPrice(priceComparison));
            offerView.setOnClickListener(new PriceClickListener(priceComparison));
        }
    }

    @Override
    public final boolean isTrialEligible() {
        return false;
    }

    @Override
    public final void appendRenewalNotice(SpannableStringBuilder spannableStringBuilder, TrialStatus trialStatus) {
        // Ignores trialStatus and appends only the resubscribe explanation.
        spannableStringBuilder.append(this.context.getString(R.string.asterisk_at_the_beginning, this.context.getString(R.string.purchase_sub_resubscribe_explanation)));
    }
}
