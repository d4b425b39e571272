package app.launcher

import dralalio.launcher.dialog.BaseDialogController

/** A dialog presenter's collaborators, in SevenServiceFactory's order. */
class DialogPresenter(
    @JvmField val payload: BaseDialogController.Payload,
    @JvmField val options: DialogOptions,
    @JvmField val clockText: ClockTextSource,
    @JvmField val itemDecorator: ItemDecorator,
    @JvmField val viewHolderFactory: ViewHolderFactory,
    @JvmField val clickEvent: ClickEvent,
    @JvmField val iconPackManager: IconPackManager,
)
