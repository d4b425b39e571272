package app.launcher

/**
 * The credits page that the community settings open over the home page (PageType.CREDITS). No file
 * holds the credits themselves, so the page has no rows; [source] and [settings] are kept as given.
 */
class NavigationRequest(
    payload: ScreenNode.Payload,
    val source: WidgetRepository?,
    val settings: WidgetHostManager?
) : ScreenNode(payload, PageType.CREDITS, IntArray(0), 0)

/** Handed to the credits page with the screen dependencies; no caller uses a member of it. */
class WidgetRepository

/** Handed to the credits page with the screen dependencies; no caller uses a member of it. */
class WidgetHostManager
