package app.launcher

/** An app row of the notification list dialog. */
interface AppItem
