package app.launcher

/**
 * What LauncherRepository makes its slots ([AppPackageInfo], item type 0, one per App row) with:
 * the payload every launcher item shares ([create]).
 */
class SlotFactory(@JvmField val create: ItemInfo.Payload)
