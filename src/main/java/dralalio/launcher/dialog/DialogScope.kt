package dralalio.launcher.dialog

/** The dialog that a row's label loader runs in; the loaders name only the type. */
interface DialogScope
