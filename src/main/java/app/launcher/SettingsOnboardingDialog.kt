package app.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.BaseDialogController.Payload

/**
 * The settings onboarding shown over the home screen: a scrim with the hint that a long press on
 * the home screen opens the settings. A tap hides it.
 */
class SettingsOnboardingDialog(
    host: ActivityHost,
    model: OnboardingModel,
    payload: Payload
) : BaseDialogController<OnboardingModel>(host, model, payload) {

    val container: ViewGroup =
        LayoutInflater.from(host.rootView.context)
            .inflate(R.layout.dialog_settings_onboarding, host.rootView, false) as ViewGroup

    init {
        host.rootView.addView(container)
        container.setOnClickListener { hideDialog() }
        container.alpha = 0f
        container.animate().alpha(1f).setDuration(300L)
    }

    override fun scheduleAutoDismiss() {
        host.rootView.removeView(container)
        super.scheduleAutoDismiss()
    }
}
