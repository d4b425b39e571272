// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. BillingClient makes one only for a purchase that a test has set.
package com.android.billingclient.api;

import java.util.List;

/** A past purchase as Play reports it. */
public final class PurchaseHistoryRecord {
    private final List<String> products;
    private final String purchaseToken;

    PurchaseHistoryRecord(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    /** The product IDs the purchase was for. */
    public List<String> getProducts() {
        return products;
    }

    /** The token that identifies the purchase to the store. */
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
