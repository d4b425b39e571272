package app.launcher

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The purchase screen's choice of plans: [showAllPlans] when the user asked to see every plan
 * rather than the subscription alone; [refreshPlans] tells the screen's plan views to show them again.
 */
class PurchaseController(@JvmField val context: Context) {
    @JvmField
    var showAllPlans = false

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun refreshPlans() {
        listeners.forEach { it() }
    }
}
