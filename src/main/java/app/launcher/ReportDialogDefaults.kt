package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault as addEditTextDefaultOf
import dralalio.launcher.dialog.setMessageDefault as setMessageDefaultOf

/** The sheet dialog, under the name the report consent files (app.launcher) give it unimported. */
typealias SimpleSheetDialog = dralalio.launcher.dialog.SimpleSheetDialog

/** The two strings joined into one message ([R.string.concatenation_dot]). */
fun DialogActions.format(first: Int, second: Int): CharSequence =
    getText(R.string.concatenation_dot).toString().format(getText(first), getText(second))

/** The dialog package's setMessageDefault (links off), as the report files of this package name it. */
fun DialogActions.setMessageDefault(text: CharSequence) = setMessageDefaultOf(text)

/** The dialog package's addEditTextDefault (the positive button, closes on press), as the report files name it. */
fun DialogActions.addEditTextDefault(text: CharSequence?) = addEditTextDefaultOf(text)
