package app.launcher

/**
 * What Client.load resolves a launcher item to; ItemInfo.loadItem returns one exactly when the
 * item is valid.
 */
class PackChangeSet
