package app.launcher

/** An empty list of items. */
object EmptyItems : List<Nothing> by emptyList()
