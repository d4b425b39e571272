/*
 * Shows a preview image and title for a widget that is being pinned. On the IO dispatcher it first
 * tries to render the RemoteViews preview that came with the pin request into a bitmap at the
 * widget's grid size. If that fails, it falls back to the provider's preview image or icon. The
 * label is loaded in the same block, and both views are set only after that block returns to the
 * caller's context.
 */
package app.launcher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetPreviewLoader(private val previewImage: AppCompatImageView, private val titleText: TextView, private val activity: AddItemActivity, private val previewInfo: AppWidgetProviderInfo) {

    suspend operator fun invoke() {
        val (drawable, label) = withContext(Dispatchers.IO) {
            var drawable: Drawable? = null
            // The preview extra is optional, so a missing value or one that is not a RemoteViews
            // skips rendering.
            val preview = activity.pinItemRequest.extras?.get(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW) as? RemoteViews
            if (preview != null) {
                val size = activity.widgetGrid.getWidgetSize(previewInfo)
                val view = try {
                    // Inflate into a throwaway parent, then measure and lay out at exactly the
                    // grid size so measuredWidth and measuredHeight are set before the bitmap is
                    // sized.
                    preview.apply(activity, FrameLayout(activity)).apply {
                        val wSpec = MeasureSpec.makeMeasureSpec(size.width, MeasureSpec.EXACTLY)
                        val hSpec = MeasureSpec.makeMeasureSpec(size.height, MeasureSpec.EXACTLY)
                        measure(wSpec, hSpec)
                        layout(0, 0, measuredWidth, measuredHeight)
                    }
                } catch (exception: Exception) {
                    // Return null view in case preview loading fails
                    null
                }
                if (view != null) {
                    val bitmap =
                        Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).run {
                        scale(1.0f, 1.0f)
                        view.draw(this)
                        setBitmap(null)
                    }
                    drawable = PreviewBitmapDrawable(bitmap)
                }
            }

            if (drawable == null) {
                // The icon is the last resort, used only when neither rendering nor the provider's
                // preview image yields a drawable.
                drawable =
                    previewInfo.loadPreviewImage(activity, 0) ?: previewInfo.loadIcon(activity, 0)
            }

            val label = previewInfo.loadLabel(activity.packageManager)
            drawable to label
        }
        previewImage.setImageDrawable(drawable)
        titleText.text = label
    }
}
