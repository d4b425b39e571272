package app.launcher

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper

/** A context over [base] whose resources follow a configuration of its own (such as another locale). */
class LocalizedContext(base: Context, themeRes: Int) : ContextThemeWrapper(base, themeRes) {
    fun applyConfiguration(configuration: Configuration) = applyOverrideConfiguration(configuration)
}
