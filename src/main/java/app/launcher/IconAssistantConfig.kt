package app.launcher

/**
 * The parts of an Icon Assistant run ([AssistantRunner]): how an item is looked up in the
 * assistant's answer, how a found icon is checked and applied, and who hears the result.
 */
class IconAssistantConfig(
    /** The app package the assistant's answer is looked up by for an item, or null for none. */
    val resolver: (ItemInfo) -> String?,
    /** Applies an icon the assistant found to its item. */
    val binder: (ItemInfo, ResourceIconSource) -> Unit,
    /** Hears the icons a run found. */
    val listener: (Collection<ResourceIconSource>) -> Unit,
    /** Whether an icon can be used (its pack is installed and has the drawable). */
    val validator: (ResourceIconSource) -> Boolean,
)
