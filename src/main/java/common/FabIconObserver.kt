package common

import android.graphics.drawable.Drawable
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Shows the current page's button icon (ColorPalette.buttonIcon, which Sorter keeps in step with the
 * page) on the large FAB; null brings back the layout's own icon.
 */
class FabIconObserver(private val fab: FloatingActionButton) : (Drawable?) -> Unit {
    private val default: Drawable? = fab.drawable

    override fun invoke(icon: Drawable?) {
        fab.setImageDrawable(icon ?: default)
    }
}
