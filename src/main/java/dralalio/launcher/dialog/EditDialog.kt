package dralalio.launcher.dialog

/** The dialog that an icon row's loader is handed with its context; the loaders name only the type. */
interface EditDialog
