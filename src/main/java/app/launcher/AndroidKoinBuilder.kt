/*
 * invoke forwards to init, letting the object be passed as the startKoin lambda; init sets the
 * context before loading modules.
 */
package app.launcher

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * The startKoin declaration: gives Koin the Android context and loads the launcher's modules.
 */
class AndroidKoinBuilder(private val context: Context) : (KoinApplication) -> Unit {

    fun init(koinApplication: KoinApplication) {
        koinApplication.androidContext(context)
        // The module block runs immediately, so all six registries add their definitions before
        // modules hands them to Koin.
        koinApplication.modules(module { HandlerRegistry.INSTANCE.register(this); WidgetBindings.register(this); MorningModeBindings.register(this); NotificationOnboardingBindings.register(this); RatePromptBindings.register(this); SecretCommandBindings.register(this) })
    }

    override fun invoke(koinApplication: KoinApplication) = init(koinApplication)
}
