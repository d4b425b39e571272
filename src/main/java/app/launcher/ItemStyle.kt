package app.launcher

/** How the notification list dialog's header and placeholder rows are drawn. */
interface ItemStyle
