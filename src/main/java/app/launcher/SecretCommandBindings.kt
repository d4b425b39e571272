package app.launcher

import org.koin.core.module.Module

/**
 * The registry's bindings of the secret commands' collaborators: the phone-overuse survey
 * ("surveyinternal": OveruseSurveyManager with the device's usage, UsageRepository), the store
 * check's package lookup ("externalcheck": Loader) and the account check ("refreshaccountdata":
 * PromptSettings, the home activity's prompt, DefaultLauncherPrompt, whose check reads the account anew).
 */
object SecretCommandBindings {
    fun register(module: Module) {
        module.single { UsageRepository(get()) }
        module.single { OveruseSurveyManager(get(), get(), get(), get()) }
        module.single<Loader> { ProfileLoader(get()) }
        module.single<PromptSettings> { get<ContactSearchSettings>() as DefaultLauncherPrompt }
    }
}
