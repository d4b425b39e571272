package dralalio.launcher.dialog

/** The dialog builder under the name that the weather location dialogs and the label loaders take it by: DialogActions. */
typealias DialogScope = DialogActions
