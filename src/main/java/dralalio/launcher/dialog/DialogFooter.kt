package dralalio.launcher.dialog

/** The line at the foot of the dialog, under its buttons (the second button's place); null shows none. */
fun DialogActions.setFooter(footer: CharSequence?) = addCheckbox(footer, true, null)
