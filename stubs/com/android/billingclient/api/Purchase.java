// Stand-in for Play Billing (com.android.billingclient), which no registry here serves: only the
// members the project calls. The stand-in never reports a purchase, so no Purchase is ever made
// by it.
package com.android.billingclient.api;

/** A purchase as Play reports it; the stand-in itself never creates one. */
public final class Purchase {
    private Purchase() {
    }
}
