package app.launcher

/** An item shown by a section at [position] of its list; [ref] is the selection it belongs to. */
data class PagedNode(
    val position: Int,
    val postFun: ItemInfo,
    val ref: Any?
) : ItemHandle
