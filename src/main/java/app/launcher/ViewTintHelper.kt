/*
 * Exposes ViewCompat's background tint setter as one static call that Java code can reach
 * directly.
 */
package app.launcher

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** Tints views' backgrounds. */
object ViewTintHelper {
    @JvmStatic
    fun setBackgroundTint(view: View, tint: ColorStateList) = ViewCompat.setBackgroundTintList(view, tint)
}
