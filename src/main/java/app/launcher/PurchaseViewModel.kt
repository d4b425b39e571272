package app.launcher

/** A purchase sheet's model, as ClickSuspendLambda (a sheet button's click) reads it: its billing. */
class PurchaseViewModel(@JvmField val billing: PurchaseBilling)

/** The purchase sheet's billing: [obtainRenderer] gives its renderer, made on first use and kept. */
class PurchaseBilling {
    private var renderer: PurchaseRenderer? = null

    fun obtainRenderer(): PurchaseRenderer = renderer ?: PurchaseRenderer().also { renderer = it }
}

/** The billing's renderer; ClickSuspendLambda asks for it and keeps nothing of it, so it is a type only. */
class PurchaseRenderer
