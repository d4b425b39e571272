// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. The stand-in has no purchase history, so it never makes a record.
package com.android.billingclient.api;

/** A past purchase as Play reports it; the stand-in itself never creates one. */
public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }

    /** The product IDs the purchase was for. */
    public java.util.List<String> getProducts() {
        return java.util.Collections.emptyList();
    }

    /** The token that identifies the purchase to the store. */
    public String getPurchaseToken() {
        return "";
    }
}
