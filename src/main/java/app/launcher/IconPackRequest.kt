package app.launcher

/**
 * Asks [pack] for the icon of [item].
 */
data class IconPackRequest(val item: ItemRequest, val pack: IconPack)
