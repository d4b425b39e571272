// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. The stand-in offers no products, so it never makes a ProductDetails.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A product as the store describes it; the stand-in itself never creates one. */
public final class ProductDetails {
    private final String productId;

    private ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    /** One offer of a subscription: the token that buys it, its tags and its pricing phases. */
    public static final class SubscriptionOfferDetails {
        private SubscriptionOfferDetails() {
        }

        public String getOfferToken() {
            return "";
        }

        public List<String> getOfferTags() {
            return Collections.emptyList();
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    /** The phases of an offer in the order they apply (a free trial comes first). */
    public static final class PricingPhases {
        private PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.emptyList();
        }
    }

    /** One phase: its price and its billing period (ISO 8601, e.g. "P7D"). */
    public static final class PricingPhase {
        private PricingPhase() {
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getBillingPeriod() {
            return "";
        }
    }
}
