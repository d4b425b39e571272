package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The calendar's events, read from the device's calendar provider. */
object CalendarAgendaLoaderFactory : (Scope, ParametersHolder) -> CalendarAgendaLoader {
    override fun invoke(scope: Scope, params: ParametersHolder) = CalendarAgendaLoader(
        scope.androidContext(),
        // No caller reads a member of the event repository or the dispatcher.
        object : EventRepository {},
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        EventTimeFormatter(scope.get(), scope.get()),
        scope.get(),
        object : EventDispatcher {},
        scope.get(), scope.get(), scope.get()
    )
}
