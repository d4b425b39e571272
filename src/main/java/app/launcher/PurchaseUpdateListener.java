package app.launcher;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseUpdateListener implements PurchaseCallback {
  public final Relay<PurchaseUpdate> relay;

  public PurchaseUpdateListener(RelayChannel relay) {
    this.relay = relay;
  }

  /**
   * Each update is forwarded as one PurchaseUpdate; the purchase list is passed through as given,
   * including null.
   */
  public final void onPurchasesUpdated(PurchaseResult billingResult, List<Purchase> purchases) {
    relay.send(new PurchaseUpdate(billingResult, purchases));
  }
}
