package app.launcher

/** What hosts the notification list dialog's adapter. */
interface AdapterHost
