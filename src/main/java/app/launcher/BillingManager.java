/*
 * Defines the launcher's billing surface. Callers read offer tags, special, sale and upcoming
 * product offers and labels, build purchase-button data, open subscription screens and pro
 * dialogs, and trigger restore, init and dismissal. Two value types go with it: ProOffer holds a
 * settings row's texts and click action, and PurchaseButtonData holds a button's two texts and
 * click handler with value equality. The Object-returning methods that take a Continuation follow
 * the Kotlin suspend-function convention, so from Java they return either a result or the
 * coroutine-suspended marker.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import android.view.View;

import java.util.Set;

public interface BillingManager {
    /** A pro offer as a settings row shows it: the purchase button's texts and click. */
    final class ProOffer {
        public final CharSequence title;
        public final CharSequence summary;
        public final Function1<View, Unit> action;

        public ProOffer(CharSequence title, CharSequence summary, Function1<View, Unit> action) {
            this.title = title;
            this.summary = summary;
            this.action = action;
        }
    }

    final class PurchaseButtonData {
        public final CharSequence primaryText;
        public final CharSequence secondaryText;
        public final Function1<View, Unit> onClick;

        public PurchaseButtonData(CharSequence textPrimary, CharSequence textSecondary, Function1<View, Unit> onClick) {
            this.primaryText = textPrimary;
            this.secondaryText = textSecondary;
            this.onClick = onClick;
        }

        /**
         * Two instances are equal only when all three fields match by Equality.areEqual, the click
         * handler included.
         */
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (!(object instanceof PurchaseButtonData))
                return false;
            PurchaseButtonData dataVar = (PurchaseButtonData) object;
            if (!Equality.areEqual(this.primaryText, dataVar.primaryText))
                return false;
            if (!Equality.areEqual(this.secondaryText, dataVar.secondaryText))
                return false;
            if (!Equality.areEqual(this.onClick, dataVar.onClick))
                return false;
            return true;
        }

        /**
         * Combines the fields as (primary·31 + secondary)·31 + onClick, with a null secondaryText
         * counting as 0. primaryText and onClick are dereferenced directly, so they must be
         * non-null here. With no secondary text the result reduces to primary·961 + onClick.
         */
        public int hashCode() {
            int prime1 = this.primaryText.hashCode() * 31;
            CharSequence secondaryText = this.secondaryText;
            int result = (prime1 + (secondaryText == null ? 0 : secondaryText.hashCode())) * 31;
            return result + this.onClick.hashCode();
        }

        public String toString() {
            return
                    "PurchaseButtonData("
                            + "primaryText="
                            + this.primaryText
                            + ", secondaryText="
                            + this.secondaryText
                            + ", onClick="
                            + this.onClick
                            + ")";
        }
    }


    Set<String> getOfferTags();

    PurchaseOffer2 getSpecialOffer();

    String getUpgradeLabel();

    /** The calendar dialog's promotion subtitle: the upgrade's label. */
    default String getId() {
        return getUpgradeLabel();
    }

    void openSubscriptionSettings(View view);

    /**
     * Suspend-style call: completion is delivered as Unit through the continuation, and the direct
     * return is Unit or the suspended marker.
     */
    Object prepareUpgrade(String sku, Continuation<? super Unit> continuation);

    PurchaseButtonData getPurchaseButton(boolean owned, PurchaseSource callback);

    void toggleDismissed();

    void restorePurchases();

    void init();

    void showProFeatureDialog();

    void openProActivity(View view, PurchaseSource purchaseCallback);


    boolean isDismissed();

    Object showSubscriptionDialog(dralalio.launcher.ui.BaseLauncherActivity activity, Continuation<? super Unit> continuation);

    OfferPair<String> getSaleProductIds();


    OfferPair<String> getUpcomingProductIds();


    String getFreeTrialText(int priceCents, boolean includePerMonth);
}
