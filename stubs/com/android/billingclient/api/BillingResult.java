// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. Every answer is the unpaid one: no purchases, nothing for sale.
package com.android.billingclient.api;

/** Outcome of a billing call: a response code and a debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
