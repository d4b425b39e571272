/*
 * Three billing periods, whose declaration order fixes each constant's ordinal.
 */
package app.launcher;

public enum BillingPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME;

    private BillingPeriod() {
    }
}
