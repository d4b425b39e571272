package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The holder of an icon-and-text row (IconTextModel): its text and icon views. */
open class IconTextHolder(view: View, val textView: TextView, val iconView: ImageView) : ItemHolder(view) {
    private var loadJob: Job? = null

    /** Shows [drawable]; without one, shows nothing until [load] gives the icon. A new call drops an unfinished load. */
    fun showIcon(drawable: Drawable?, load: suspend () -> Drawable) {
        loadJob?.cancel()
        iconView.setImageDrawable(drawable)
        if (drawable == null) loadJob = MainScope().launch { iconView.setImageDrawable(load()) }
    }
}
