package app.launcher

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the home list: the standard add, remove, move and change animations, timed by
 * the platform's short and medium animation durations.
 */
class HomeItemAnimator(context: Context) : DefaultItemAnimator() {
    init {
        val resources = context.resources
        val short = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        val medium = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        addDuration = short
        removeDuration = short
        moveDuration = medium
        changeDuration = short
    }
}
