/*
 * Declares the launcher's billing operations: loading purchase offers per license type, buying a
 * license, and getting an account's auth token. Each returns Object and takes a continuation, in
 * the Kotlin suspend-function style.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType;
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer;

import java.util.Map;

public interface BillingRepository {
	public Object getPurchaseOffers(Continuation<? super Map<ProLicenseType, PurchaseOffer>> continuation);
	public Object purchase(LicenseRequest request, ProLicenseType licenseType, PurchaseContinuation continuation);
	public Object getAuthToken(Account2 account, Continuation<? super String> continuation);
}
