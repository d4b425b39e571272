package app.launcher

/**
 * A launcher item that starts one of the launcher's own actions instead of an app (the search,
 * the assistant, the power menu...); [searchType] says which, and the home page's button shows
 * its icon after it.
 */
abstract class SearchItem(
    val searchType: Int,
    itemKey: PackageUser,
    itemId: RemovalEvent,
    label: String,
    iconKey: String,
    spanX: Int,
    itemType: SuggestionBase,
    spanY: Int,
    payload: Payload
) : ItemInfo(itemKey, itemId, label, iconKey, spanX, itemType, spanY, payload)
