package app.launcher

import android.view.View

/** The pro upgrade item of the home widget options: runs the upgrade button's action. */
class NiagaraHandler(private val product: IntegrationSwitch.Binder2) : (View) -> Unit {
    override fun invoke(view: View) {
        product.onClick(view)
    }
}
