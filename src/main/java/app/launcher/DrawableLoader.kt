package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

internal class DrawableLoader(
    private val repository: PreferenceItem,
    private val view: View,
    private val imageView: AppCompatImageView
) {
    /**
     * Suspends until the drawable is loaded with the view's context, then sets it on the image
     * view.
     */
    suspend fun load() = imageView.setImageDrawable(
        repository.loadDrawable(view.context)
    )

    /** Loads drawables by resource id, themed by the context they are loaded with. */
    class ResourceDrawables {
        fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
    }

    companion object {
        private val resourceDrawables = ResourceDrawables()

        /** The shared loader of resource drawables (LauncherCompatImpl.getDrawable). */
        @JvmStatic
        fun getInstance(): ResourceDrawables = resourceDrawables
    }
}
