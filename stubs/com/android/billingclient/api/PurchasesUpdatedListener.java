// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls.
package com.android.billingclient.api;

import java.util.List;

/** Receives purchase updates; the stand-in sends one when a purchase flow ends (without a purchase). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
