// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. There is no billing service behind it. It connects only when the run
// gives it the store's products (system property billing.products: a data file, see
// ProductDetails.read) or a test has set a purchase; otherwise every connection attempt ends with
// BILLING_UNAVAILABLE. It answers unpaid: it reports a purchase only after a test's own call to
// setPurchaseForTest (no start, setting or default makes one), and a purchase flow that it is asked
// to launch ends without a purchase (USER_CANCELED through the PurchasesUpdatedListener).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Client for the Play billing service. */
public final class BillingClient {
    /** Response codes used by the project. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int SERVICE_DISCONNECTED = -1;

        private BillingResponseCode() {
        }
    }

    /** Purchases that a test has set, each as "type:productId"; none unless a test sets one. */
    private static final List<String> testPurchases = new ArrayList<>();

    /**
     * Test-only: the store reports a purchase of {@code productId} ("subs" or "inapp" as
     * {@code productType}) to every client that connects from now on; {@code null} clears them.
     */
    public static void setPurchaseForTest(String productType, String productId) {
        synchronized (testPurchases) {
            if (productId == null) {
                testPurchases.clear();
            } else {
                testPurchases.add(productType + ":" + productId);
            }
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Builds a client; its listener hears how each purchase flow ended. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects when the run gave the store's products or a test set a purchase; else unavailable. */
    public void startConnection(BillingClientStateListener stateListener) {
        boolean purchased;
        synchronized (testPurchases) {
            purchased = !testPurchases.isEmpty();
        }
        ready = purchased || System.getProperty("billing.products") != null;
        stateListener.onBillingSetupFinished(ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    private BillingResult notReady() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    /** The user's current purchases of {@code productType}: the ones a test has set. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(notReady(), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (testPurchases) {
            for (String purchase : testPurchases) {
                if (purchase.startsWith(productType + ":")) {
                    String productId = purchase.substring(productType.length() + 1);
                    purchases.add(new Purchase(productId, "token-" + productId));
                }
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** The store's past purchases of {@code productType}: as with queryPurchasesAsync, the test's ones. */
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener responseListener) {
        queryPurchasesAsync(productType, (result, purchases) -> {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            for (Purchase purchase : purchases) {
                records.add(new PurchaseHistoryRecord(purchase.getProducts(), purchase.getPurchaseToken()));
            }
            responseListener.onPurchaseHistoryResponse(result, records);
        });
    }

    /** The details of those of {@code productIds} that the run's product file describes. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(notReady(), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (ProductDetails product : ProductDetails.read(System.getProperty("billing.products"))) {
            if (productIds.contains(product.getProductId())) {
                details.add(product);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * Opens the purchase flow for {@code offerToken} of {@code productDetails}: there is no store
     * to buy from, so the flow ends at once without a purchase, as when the user leaves it.
     */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails, String offerToken) {
        if (!ready) {
            return notReady();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase."), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
