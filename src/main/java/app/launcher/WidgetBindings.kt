package app.launcher

import dralalio.launcher.dialog.ItemPickerActions
import org.koin.core.module.Module

/** The registry's widget bindings: the widget loader (the stack controller) and the home page's editing actions. */
object WidgetBindings {
    fun register(module: Module) {
        module.single<WidgetLoader> {
            val widgets = get<Toolbar>() as WidgetManager
            val cancelHandler = ProFeatureDiscovered(get(), get())
            WidgetStackController(
                get(), get(), cancelHandler, widgets, get(), get(), inject(), get(),
                Dependencies(get(), get(), cancelHandler, widgets, get<ItemPickerActions>(), get())
            )
        }
        module.single<PageManager> { HomePageActions(get(), get(), inject()) }
    }
}
