// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. The products are the ones the run gives the stand-in in a data file
// (system property billing.products), read by read(): one offer a line,
// "productId|offerTag,offerTag|priceMicros@period,priceMicros@period[|currency]" (phases in the order
// they apply, periods in ISO 8601 such as P7D or P1Y; no tags for a base plan; the ISO 4217 currency,
// USD when left out); '#' starts a comment.
package com.android.billingclient.api;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A product as the store describes it: its ID and the offers of a subscription. */
public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    private ProductDetails(String productId) {
        this.productId = productId;
    }

    /** The products of the data file at {@code path}; none without one. */
    static List<ProductDetails> read(String path) {
        Map<String, ProductDetails> products = new LinkedHashMap<>();
        if (path == null) {
            return new ArrayList<>();
        }
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                String[] parts = line.split("#", 2)[0].trim().split("\\|", -1);
                if (parts.length < 3) {
                    continue;
                }
                String currency = parts.length > 3 && !parts[3].trim().isEmpty() ? parts[3].trim() : "USD";
                List<PricingPhase> phases = new ArrayList<>();
                for (String phase : parts[2].split(",")) {
                    String[] value = phase.trim().split("@");
                    phases.add(new PricingPhase(Long.parseLong(value[0]), value.length > 1 ? value[1] : "", currency));
                }
                List<String> tags = parts[1].isEmpty() ? Collections.emptyList() : Arrays.asList(parts[1].split(","));
                ProductDetails product = products.computeIfAbsent(parts[0].trim(), ProductDetails::new);
                product.offers.add(new SubscriptionOfferDetails(
                        product.productId + ":" + product.offers.size(), tags, phases));
            }
        } catch (IOException e) {
            throw new IllegalStateException("billing.products: " + path, e);
        }
        return new ArrayList<>(products.values());
    }

    public String getProductId() {
        return productId;
    }

    /** The offers of a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /** One offer of a subscription: the token that buys it, its tags and its pricing phases. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String offerToken, List<String> offerTags, List<PricingPhase> phases) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The phases of an offer in the order they apply (a free trial comes first). */
    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        private PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    /** One phase: its price and its billing period (ISO 8601, e.g. "P7D"). */
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;
        private final String currencyCode;

        private PricingPhase(long priceAmountMicros, String billingPeriod, String currencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
            this.currencyCode = currencyCode;
        }

        public String getPriceCurrencyCode() {
            return currencyCode;
        }

        /** The price in its currency as the device's locale writes it, e.g. "$19.99". */
        public String getFormattedPrice() {
            java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(Currency.getInstance(currencyCode));
            return format.format(BigDecimal.valueOf(priceAmountMicros, 6));
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
