package app.launcher

/** A tutorial waiting to be shown, with the [host] that builds its card. */
data class TutorialRequest(val tutorial: Tutorial, val host: OnboardingCallback)
