package app.launcher

/**
 * Follows the pro purchases the user makes; ProPurchaseManager holds it. Nothing is recorded in
 * this build.
 */
class PurchaseTracker
