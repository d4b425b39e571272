package app.launcher

/**
 * Records launches of launcher items. Items hold it through their payload; it has no members of
 * its own here.
 */
class ItemInfoLaunchLogger
