package app.launcher

/**
 * The user-profile manager handed to every launcher item through its payload
 * (ItemInfo.userManager).
 */
interface Mapper
