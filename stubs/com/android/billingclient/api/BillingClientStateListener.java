// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls.
package com.android.billingclient.api;

/** Told how a connection attempt ended. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
