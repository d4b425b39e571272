// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls.
package com.android.billingclient.api;

import java.util.List;

/** Hears the answer to a BillingClient query. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
