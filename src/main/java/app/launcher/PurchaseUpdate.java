package app.launcher;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** One purchase update from the billing client: its result and the purchases, null if none given. */
public final class PurchaseUpdate {
  public final BillingResult billingResult;
  public final List<Purchase> purchases;

  public PurchaseUpdate(BillingResult billingResult, List<Purchase> purchases) {
    this.billingResult = billingResult;
    this.purchases = purchases;
  }
}
