package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/**
 * The home screen's widget dialogs' shared dependencies (DialogFactory2 builds it through Koin);
 * PresenterComponents hands it on to each NotificationState.
 */
class Dialog(
    @JvmField val payload: BaseDialogController.Payload,
    @JvmField val appResources: AppResources,
    @JvmField val widgetHost: Toolbar,
    @JvmField val favorites: FavoritesRepository,
)
