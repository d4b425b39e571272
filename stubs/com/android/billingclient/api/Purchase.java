// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. BillingClient makes one only for a purchase that a test has set.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A purchase as Play reports it: its product and the store's token for it. */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
