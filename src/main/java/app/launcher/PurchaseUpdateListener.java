/*
 * Bridges Play Billing purchase callbacks into a coroutine channel, wrapping each billing result
 * and purchase list in one PurchaseUpdate.
 */
package app.launcher;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
  public final SendChannel<PurchaseUpdate> relay;

  public PurchaseUpdateListener(SendChannel<PurchaseUpdate> relay) {
    this.relay = relay;
  }

  public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    // trySendBlocking blocks the callback's thread until the channel accepts or closes; its
    // returned result is not checked.
    ChannelsKt.trySendBlocking(relay, new PurchaseUpdate(billingResult, purchases));
  }
}
