package dralalio.launcher.notification

/** A notification as the status bar posts it, handed to state listeners with its key. */
interface StatusNotification
