package app.launcher

/** Hears which launcher items a change of packages added, changed and removed (the model's item changes). */
interface PackageChangeListener : ShortcutObserver {
    fun onPackagesChanged(added: Set<ItemInfo>, changed: Set<ItemInfo>, removed: Set<ItemInfo>)

    override fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) =
        onPackagesChanged(added, updated, removed)
}
