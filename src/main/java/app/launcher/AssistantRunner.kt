package app.launcher

/**
 * One Icon Assistant run over [assistant]'s answer: the icons are built from the answer, those the
 * [validator] rejects are dropped, found icons for an item are applied by [binder], and the
 * [listener] hears each run's result.
 */
class AssistantRunner(
    private val assistant: Assistant,
    private val resolver: (ItemInfo) -> String?,
    private val binder: (ItemInfo, ResourceIconSource) -> Unit,
    private val listener: (Collection<ResourceIconSource>) -> Unit,
    private val validator: (ResourceIconSource) -> Boolean,
) {
    /** The usable icons of the whole answer, one per app package. */
    fun run(): Collection<ResourceIconSource> {
        val result = assistant.icons.map { (pkg, name) -> iconFor(pkg, name) }.filter(validator)
        listener(result)
        return result
    }

    /** The assistant's icon for [item], applied to it; empty when the answer has none that works. */
    fun runForItem(item: ItemInfo): Collection<ResourceIconSource> {
        val pkg = resolver(item) ?: return emptyList()
        val name = assistant.icons[pkg] ?: return emptyList()
        val icon = iconFor(pkg, name)
        if (!validator(icon)) return emptyList()
        binder(item, icon)
        val result = listOf(icon)
        listener(result)
        return result
    }

    private fun iconFor(pkg: String, name: String): ResourceIconSource =
        ComponentIconSource(assistant.packName, name, pkg, name)
}
