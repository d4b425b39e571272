package app.launcher

/**
 * An icon pack's picker content as IconLoader3.loadIconPack reads it: the pack's resources and its
 * icon categories (from drawable.xml, or one untitled category of the appfilter's drawables).
 */
class PackInfo(
    val resources: PackageResources,
    val categories: List<Category>,
)
