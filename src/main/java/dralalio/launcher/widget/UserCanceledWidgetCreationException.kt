package dralalio.launcher.widget

/** The user refused to bind the widget, so adding it stopped without an error to report. */
class UserCanceledWidgetCreationException(code: Int) : WidgetCreationException(code, null, null)
