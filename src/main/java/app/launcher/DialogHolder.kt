package app.launcher

/**
 * What opened the Sesame integration dialog (SesameIntegration.showIntegrationDialog), held weakly
 * by the dialog and its buttons; null when the dialog was opened from no such place.
 */
interface DialogHolder
