package app.launcher

import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.CoroutineScope

/** The activity's coroutine scope (its lifecycle's), as the settings screens ask for it. */
fun BaseLauncherActivity.scopeOf(): CoroutineScope = lifecycleScope
