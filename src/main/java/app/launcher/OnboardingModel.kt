package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/**
 * An onboarding dialog for the dialog manager: when a host shows it, [factory] builds its window
 * (the controller) from this model and the host.
 */
class OnboardingModel(
    private val factory: (OnboardingModel, ActivityHost) -> BaseDialogController<OnboardingModel>
) : DialogModel() {
    override suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> =
        factory(this, host)
}
