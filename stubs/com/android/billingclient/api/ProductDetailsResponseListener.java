// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls.
package com.android.billingclient.api;

import java.util.List;

/** Hears the answer to a BillingClient query. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list);
}
