package app

import android.appwidget.AppWidgetProviderInfo

/*
 * The names AddItemActivity (dralalio.launcher.shortcut) imports from this package, for the
 * launcher's classes that hold them.
 */

/** The home page's feeds: a pinned shortcut goes into the favourites, a pinned widget onto the home widget stack. */
typealias Client = app.launcher.FavoritesRepository

/** The pin request's widget provider as one offered for adding, at [position], with [source] (WidgetItemInfo). */
fun ProviderInfo(position: Int, providerInfo: AppWidgetProviderInfo?, source: Int) =
    app.launcher.WidgetItemInfo(position, providerInfo!!, source)

/** What a listed widget provider starts with (its source). */
typealias WidgetSource = app.launcher.LauncherProviderFactory

typealias WidgetGrid = app.launcher.WidgetGrid

/** The store the launcher's items are written through. */
typealias Writer = app.launcher.ItemStore

/** The favourites feed as a list: a shortcut added to it is pinned to the home page. */
val Client.shortcuts: MutableList<app.launcher.ItemInfo>
    get() = app.launcher.FeedList(feed())

/** The home page's widget stack, where a pinned widget goes (handed to WidgetLoader.loadWidget): the store's own. */
val Client.widgetInfo: app.launcher.Feed
    get() = widgetInfo
