/*
 * Loads a list item's drawables on another coroutine context and spins its image once.
 * loadDrawable returns the tag-based drawable and keeps the optional path-based one in drawable2.
 * onBindView starts a 1200 ms full turn around the Y axis, with both listeners sharing one
 * DayHolder. bind cancels any running spin and clears rotationStarted so a later onBindView can
 * spin again.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.withContext

class SpinningImageTarget(
    val scope: FontManager,
    val fetcher: IconCache,
    val decoder: IconPackManager,
    text: String,
    val sizeResolver: ResourceResolver,
    val size: Int,
    val tag: String,
    val path: String?,
) : IconTextModel(text) {
    init {
        // Construction throws IllegalArgumentException when text is empty.
        require(text.isNotEmpty())
    }

    var rotationAnimator: ViewPropertyAnimator? = null
    var rotationStarted = false
    var drawable2: BitmapDrawableWrapper? = null

    override suspend fun loadDrawable(holder: ImageTargetHolder): Drawable {
        val context = holder.context
        val size = sizeResolver.resolve(context, this.size)
        val drawables = withContext(Bk7zBr1t716nPB1iDIvtMUODG.RUFhn871Yf1Lwly) {
            // the second drawable is only loaded when a path is set
            val drawable2 = path?.let {
                BitmapInfo.load(
                    handler = fetcher.handler(), data = FetchRequest(path = it, size = size, scale = true)
                )
            }

            val drawable1 = BitmapInfo.load(
                handler = fetcher.handler(), data = FetchRequest.create(
                    tag, size, scope = scope
                )
            )
            // first is the tag-based drawable that gets returned; second is null whenever path is
            // null.
            Pair(drawable1, drawable2)
        }.also {
            this.drawable2 = it.second
        }

        return drawables.first
    }

    override fun onBindView(iconCache: ClickEvent, viewHolder: ListItemHolder, view: View) {
        val holder = viewHolder as ImageTargetHolder
        // Once a spin has started, it is not restarted until bind clears rotationStarted.
        if (rotationStarted) return

        val dayHolder = DayHolder()

        val image = holder.imageView
        // Starting from 0 makes the animation to 360 a full turn.
        image.rotationY = 0f
        rotationStarted = true
        rotationAnimator = image.animate()
            .rotationY(360f)
            .setDuration(1200L)
            .setInterpolator(defaultInterpolator)
            .setUpdateListener(RevealUpdateListener(image, this, dayHolder))
            .withEndAction(RevealEndAction(image, this, dayHolder))
    }

    override fun bind(viewHolder: ListItemHolder) {
        super.bind(viewHolder)
        // Stops a spin still running from the previous binding.
        rotationAnimator?.cancel()
        rotationAnimator = null
        rotationStarted = false
    }

    companion object
}
