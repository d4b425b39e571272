package app.launcher

/**
 * What LauncherRepository makes its widget items ([WidgetRequest], item type 1) with: the
 * payload every launcher item shares ([create]).
 */
class WidgetFactory(@JvmField val create: ItemInfo.Payload)
