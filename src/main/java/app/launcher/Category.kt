package app.launcher

/** One category of an icon pack's picker: its title (null when untitled) and its icons. */
class Category(
    val title: String?,
    val items: List<IconItem>,
)
