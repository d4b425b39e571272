package app.launcher

/**
 * The look screen's page parts (LookScreen's arguments). No caller shows what they are, so they are
 * kept as given; HandlerRegistry binds one (Component62).
 */
class ScreenDataSource(
    @JvmField val items: Any?,
    @JvmField val host: Any?,
    @JvmField val eventBus: Any?,
    @JvmField val settings: Any?,
    @JvmField val presenter: Any?,
    @JvmField val touchHelper: Any?,
    @JvmField val currentPage: Any?
)

/**
 * HandlerRegistry's slot 62: the look page's ScreenDataSource, one for the app (GeneralSettingsScreen takes it from
 * Koin). No caller reads its parts yet, so it is made empty, as the look page made it before.
 */
object Component62 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ScreenDataSource {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) =
        ScreenDataSource(null, null, null, null, null, null, null)
}
