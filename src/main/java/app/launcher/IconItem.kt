package app.launcher

/** One icon of an icon pack's picker: the pack drawable's name and the query trimmer searches use. */
class IconItem(
    val queryTrimmer: QueryTrimmer,
    val drawableName: String,
)
