package app.launcher

/** An item as the search page matches it: the launcher [item] and its search [key] (its label, as LabelFormatter keys it). */
class HomeItem(val item: ItemInfo, val key: String)
