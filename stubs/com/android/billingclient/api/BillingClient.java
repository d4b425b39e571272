// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. There is no billing service behind it: it never becomes ready, every
// connection attempt ends with BILLING_UNAVAILABLE through the listener, and it never reports a
// purchase.
package com.android.billingclient.api;

import android.content.Context;

/** Client for the Play billing service; this stand-in always answers "billing unavailable". */
public final class BillingClient {
    /** Response codes used by the project. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Builds a client; the listener is kept by Play only, so the stand-in has nothing to call. */
    public static final class Builder {
        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    /** Never ready: there is no billing service to connect to. */
    public boolean isReady() {
        return false;
    }

    /** Ends at once the way Play does on a device without the billing service. */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(
                BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }
}
