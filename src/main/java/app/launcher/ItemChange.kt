package app.launcher

/**
 * One list of items as it changed: of the user [profile] (0 is the main user), of list [type],
 * holding [items] after the change.
 */
open class ItemChange<T>(val profile: Int, val type: Int, val items: List<T>)
