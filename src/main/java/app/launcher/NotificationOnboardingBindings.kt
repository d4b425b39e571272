package app.launcher

import dralalio.launcher.notification.NotificationOnboardingPresenter
import org.koin.core.module.Module

/**
 * The registry's notification onboarding bindings: NotificationOnboardingPresenter (its onboarding cards and the
 * access sheet, showPermissionDialog), which OnboardingController's notification card and PresenterComponents (the
 * glance's long press: the home widget options, whose media player switch asks for access) take from Koin, with
 * the two other types PresenterComponents takes: the calendar's clock (AlarmScheduler2, the one implementation,
 * EventTimeFormatter) and PresenterFactory, of which no caller reads a member.
 */
object NotificationOnboardingBindings {
    fun register(module: Module) {
        module.single { NotificationOnboardingPresenter(get(), get(), get(), get()) }
        module.single<AlarmScheduler2> { EventTimeFormatter(get(), get()) }
        module.single<PresenterFactory> { object : PresenterFactory {} }
    }
}
