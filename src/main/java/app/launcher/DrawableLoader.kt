package app.launcher

import android.view.View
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
}
