package app.launcher

/** An element of a layout tree, which TreeNode links to its neighbours; no caller uses a member of it. */
class LayoutElement
