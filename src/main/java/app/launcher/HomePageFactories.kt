/*
 * Koin factories, each an object callable as (Scope, ParametersHolder) -> T that builds one home
 * page collaborator and ignores its parameters. Constructor arguments come from scope.get(), which
 * resolves every other binding at build time, while scope.inject() defers resolution to first use.
 * Some factories wire the built object further before returning it: the widget registry joins the
 * padding provider's layout listeners, and the agenda controller gets a reminder receiver and a
 * weather loader that both call back into it.
 */
package app.launcher

import coil.Coil
import coil.ImageLoader
import common.AppsModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factories that HandlerRegistry binds for the home page's collaborators (the HomeFragment that
 * HomeScreen builds) and the types they take that have no factory of their own.
 */

object AppsModelFactory : (Scope, ParametersHolder) -> AppsModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppsModel()
}

object WidgetRegistryFactory : (Scope, ParametersHolder) -> WidgetRegistry {
    /**
     * also() returns the registry itself, after the PaddingProvider resolved from the same scope
     * has it as a layout listener.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        WidgetRegistry().also { scope.get<PaddingProvider>().addLayoutListener(it) }
}

/** Pages over the home page open through the home screen (lazy: the home screen builds the home page). */
object PageNavigatorFactory : (Scope, ParametersHolder) -> PageNavigator {
    override fun invoke(scope: Scope, params: ParametersHolder): PageNavigator = HomePageNavigator(scope.inject(), scope.inject())
}

object AgendaControllerFactory : (Scope, ParametersHolder) -> AgendaController {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AgendaController(scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get()).also {
            // Reminders and weather are set after construction because both take the controller
            // instance `it` they report back to.
            it.reminders = CalendarReminderReceiver(it, scope.get(), scope.androidContext(), scope.get(), scope.get(),
                EventTimeFormatter(scope.get(), scope.get()), scope.get(), scope.get(), scope.get())
            it.weather = weatherLoader(scope, it)
        }

    /** The glance's weather: the forecast of the saved (or the device's) location from the weather backend. */
    private fun weatherLoader(scope: Scope, agenda: AgendaController): WeatherLoader {
        val context = scope.androidContext()
        val preferences = scope.get<android.content.SharedPreferences>()
        val settings = WeatherSettings(preferences)
        // Unknown JSON fields are skipped instead of failing decoding; the loader and
        // WeatherService share this one instance.
        val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
        // Each call makes a new MainScope and new settings over the same SharedPreferences, so
        // every built agenda gets its own loader. The two lambdas passed after the settings do
        // nothing.
        return WeatherLoader(context, kotlinx.coroutines.MainScope(), preferences, AutoUpdatingClockTextSource(scope.get()),
            settings, { _, _ -> }, { }, LocationStatus(context), json, WeatherService(context, json, settings),
            PlaceService(context), LocationProvider(context), scope.get()).also { loader ->
            loader.weatherListener = object : WeatherLoader.WeatherChangeListener {
                override fun onWeatherChanged() = agenda.onRemindersChanged()
            }
            loader.listener = object : WeatherLoader.CacheListener {
                override fun clearCache() = agenda.onRemindersChanged()
            }
        }
    }
}

object MinuteTickerFactory : (Scope, ParametersHolder) -> MinuteTicker {
    override fun invoke(scope: Scope, params: ParametersHolder) = MinuteTicker(scope.androidContext())
}

object PageHostFactory : (Scope, ParametersHolder) -> PageHost {
    override fun invoke(scope: Scope, params: ParametersHolder): PageHost = SettingsPageHost()
}

object PageDependenciesFactory : (Scope, ParametersHolder) -> PageDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder) = PageDependencies(scope.get())
}

object CardFactoryFactory : (Scope, ParametersHolder) -> CardFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = CardFactory()
}

/** Coil's app-wide image loader. */
object ImageLoaderFactory : (Scope, ParametersHolder) -> ImageLoader {
    /**
     * Coil.imageLoader gives Coil's app-wide singleton for the context, so every resolution shares
     * one loader and its caches.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ImageLoader = Coil.imageLoader(scope.androidContext())
}

/** The media player's accent colour follows the home screen's FAB colour. */
object MediaPlayerColorSourceFactory : (Scope, ParametersHolder) -> MediaPlayerHsi.ColorSource {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaPlayerHsi.ColorSource {
        // fabColor is read once, at build time, and that same LiveData is returned on every
        // colors() call, so observers see its later updates.
        val colors = scope.get<common.ColorViewModel>().fabColor
        return object : MediaPlayerHsi.ColorSource {
            override fun colors(): androidx.lifecycle.LiveData<Int> = colors
        }
    }
}

object MediaPlayerDepsFactory : (Scope, ParametersHolder) -> MediaPlayerDeps {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        MediaPlayerDeps(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object WeatherControllerFactory : (Scope, ParametersHolder) -> WeatherController {
    override fun invoke(scope: Scope, params: ParametersHolder): WeatherController =
        WeatherFeature(scope.androidContext(), scope.get(), scope.androidContext().let { context ->
            val preferences = scope.get<android.content.SharedPreferences>()
            // The settings controller gets its own LocationProvider and WeatherSettings over the
            // shared preferences.
            WeatherSettingsController(context, preferences, LocationProvider(context), WeatherSettings(preferences),
                SettingsScope(context, kotlinx.coroutines.MainScope()), scope.get<dralalio.launcher.dialog.ItemPickerActions>(), scope.get())
        })
}

/** Alias: the one TimeTracker bound as ClockTextSource. */
object TimeTrackerFactory : (Scope, ParametersHolder) -> TimeTracker {
    /**
     * The cast throws ClassCastException when the bound ClockTextSource is not a TimeTracker.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TimeTracker = scope.get<ClockTextSource>() as TimeTracker
}

object AtAGlanceDepsFactory : (Scope, ParametersHolder) -> AtAGlanceDeps {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AtAGlanceDeps(
            scope.androidContext(), scope.get(), scope.get(), scope.get(), lazyOf(ClockTheme { }),
            ControllerProvider { scope.get<PresenterComponents>().create(it) }
        )
}

object SuggestionsDepsFactory : (Scope, ParametersHolder) -> SuggestionsDeps {
    override fun invoke(scope: Scope, params: ParametersHolder) = SuggestionsDeps(scope.get(), scope.get())
}

object RecentsDepsFactory : (Scope, ParametersHolder) -> RecentsDeps {
    override fun invoke(scope: Scope, params: ParametersHolder) = RecentsDeps(scope.get(), scope.get(), scope.get())
}

object FavoritesDepsFactory : (Scope, ParametersHolder) -> FavoritesDeps {
    override fun invoke(scope: Scope, params: ParametersHolder) = FavoritesDeps(
        scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}
