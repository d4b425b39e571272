/*
 * Moves the wallpaper collection screen's content clear of the insets. The header drops by the top
 * inset, and the list's bottom padding and the large button's bottom margin grow by the bottom
 * inset. Each is set to a fixed dimension plus the inset, so repeated passes don't stack.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperInsetsApplier(
    @JvmField val activity: WallpaperCollectionActivity
) : InsetsListener {

    override fun onApplyWindowInsets(v: View, insets: SystemInsets): SystemInsets {
        with(WallpaperCollectionActivity) {
            val insetSystemWindow = insets.impl.getInsets(7)
            activity.headerTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a top inset of 24 gives material36 plus 24.
                topMargin = activity.dimen(R.dimen.material36) + insetSystemWindow.top
            }
            activity.recyclerView.updatePadding(
                bottom = activity.dimen(R.dimen.material8) + insetSystemWindow.bottom,
            )
            activity.largeFab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = activity.dimen(R.dimen.material16) + insetSystemWindow.bottom
            }
            return insets
        }
    }
}
