package app.launcher

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The look of the page button that [Sorter] (built by SingleDependencyFactory) keeps in step with
 * the current page: [buttonIcon] is the current page's button icon, null for the default.
 */
class ColorPalette {
    private val icon = MutableLiveData<Drawable?>()

    val buttonIcon: LiveData<Drawable?> get() = icon

    fun setButtonIcon(drawable: Drawable?) {
        icon.value = drawable
    }
}
