package app.launcher

/**
 * A dialog that a back press does not close: the dialog manager refuses to replace it when asked
 * to advance with replace = true.
 */
abstract class PersistentDialog : DialogModel()
