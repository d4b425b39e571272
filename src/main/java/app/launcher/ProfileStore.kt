package app.launcher

/**
 * Holds what every launcher item of the user's profiles is built with: [profileKey] is the item
 * payload (context, caches, database, scope and user manager) that ItemInfo subclasses take.
 */
class ProfileStore(val profileKey: ItemInfo.Payload)
