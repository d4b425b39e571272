package app.launcher

import android.content.Context
import androidx.annotation.DrawableRes

/** The icon the search button shows: a drawable resource of the launcher. */
class FabIcon(@JvmField val context: Context, @JvmField @DrawableRes val resId: Int)
