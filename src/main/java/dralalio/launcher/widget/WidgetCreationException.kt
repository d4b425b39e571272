package dralalio.launcher.widget

/**
 * Adding a widget failed. [code] tells where: 1 when binding, configuring or storing it failed,
 * 2 when no widget ID could be allocated or there is no room, 3 when there is no host or activity
 * or the request was cancelled.
 */
open class WidgetCreationException(val code: Int, message: String?, cause: Throwable?) :
    Exception(message, cause)
