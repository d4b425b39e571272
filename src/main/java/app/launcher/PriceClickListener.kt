package app.launcher

import android.view.View
import dralalio.launcher.ui.BaseLauncherActivity
import dralalio.launcher.util.BrException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** A plan's price button: opens the store's purchase flow for the plan's offer. */
class PriceClickListener(private val comparison: PriceComparison) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = view.context as BaseLauncherActivity
        val price = comparison.price
        activity.activityScope.launch {
            try {
                KoinJavaComponent.get<ProductFetcher>(ProductFetcher::class.java)
                    .launchBillingFlow(activity, price.product, price.offerToken, null)
            } catch (e: BrException) {
                ErrorReporter.report(e)
            }
        }
    }
}
