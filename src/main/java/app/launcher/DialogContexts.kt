package app.launcher

import android.content.Context
import dralalio.launcher.dialog.DialogActions

/** The dialog's context, fetched anew on each call (ContextLoader keeps none). */
fun DialogActions.provideContext(): Context = context
