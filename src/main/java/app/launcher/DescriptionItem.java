/*
 * When the plan's offer carries a price comparison, this sheet shows the primary button with the
 * formatted price and attaches a click listener for that comparison. It always reports trial
 * eligibility as true.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

public final class DescriptionItem extends PurchasePlanSheet {

	public final boolean trialEligible;

	public DescriptionItem(SheetHost host, PlanHolder.PurchasePlan plan, PurchasePlanSheet.Payload payload) {

		super(host, plan, payload);

		trialEligible = true;
	}

	@Override
	public void createHost() {


		super.createHost();

		OfferPair offer = this.sheetPlan.getOffer();

		PriceComparison priceComparison;
		if (offer != null) {
			priceComparison = (PriceComparison) offer.comparison;
		} else {
			priceComparison = null;
		}

		// With no offer, or an offer without a comparison, the primary button is left as the base
		// sheet set it.
		if (priceComparison != null) {

			TextView parameterValue = this.primaryButton;

			parameterValue.setVisibility(View.VISIBLE);

			parameterValue.setText(formatPlanPrice(priceComparison));

			parameterValue.setOnClickListener(new PriceClickListener(priceComparison));
		}
	}

	@Override
	public boolean isTrialEligible() {
		return trialEligible;
	}
}
