package app.launcher

/**
 * The stores the manual icon replacement page ([ManualReplacePage]) is built from, handed to
 * [IconPackController] together: the page payload, the custom icons, the home items and the icon
 * loader.
 */
class IconStores(
    val packStore: ScreenNode.Payload,
    val iconStore: IconAssistantController,
    val appStore: FavoritesRepository,
    val itemStore: ProfileRepository,
)
