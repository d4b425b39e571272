package app.launcher

/**
 * A launcher item that no repository list stores (item type 6): the [Importer] makes it from its
 * id on every lookup (LauncherRepository.findItemInternal, Session.createFolder), e.g. request 4,
 * the quick search the "googlequicksearch" secret command launches through
 * FavoritesRepository.Resolver.launch.
 */
abstract class FolderItem(
    itemKey: PackageUser,
    id: Int,
    label: String,
    iconKey: String,
    payload: Payload
) : QuickActionRequest(id, itemKey, RemovalEvent(id, 6), label, iconKey, SuggestionBase.Default, payload), AppShortcut
