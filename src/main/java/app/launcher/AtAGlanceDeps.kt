package app.launcher

import android.content.Context

/**
 * What the home page's glance (ClockWidgetItem) is built with after HomeFragment's own arguments,
 * in its order. The names are HomeFragment's; the types are ClockWidgetItem's: the context, the home
 * layout the glance tells its agenda's offset to, the clock text, the agenda line, the glance's theme
 * and the presenter of the options sheet its long press opens.
 */
class AtAGlanceDeps(
    val scope: Context,
    val calendar: PaddingProvider,
    val weather: ClockTextSource,
    val alarms: AgendaController,
    val clock: Lazy<ClockTheme>,
    val settings: ControllerProvider
)
