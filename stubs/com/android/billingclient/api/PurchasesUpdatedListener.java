// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls.
package com.android.billingclient.api;

import java.util.List;

/** Receives purchase updates; with the stand-in none ever arrive. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
