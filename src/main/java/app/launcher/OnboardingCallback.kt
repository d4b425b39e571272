package app.launcher

/**
 * A source of tutorial or onboarding cards: it decides whether a card of a kind may show now and
 * builds it. Sources post their kinds to the [EventBus], which asks them through this interface.
 */
interface OnboardingCallback {
    fun canShowTutorial(tutorial: Tutorial): Boolean

    fun createCard(tutorial: Tutorial, builder: TutorialHsi.Builder): TutorialHsi
}
