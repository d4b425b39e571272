package app.launcher

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Screenshot tool of the "screenshot" command: puts a floating button on the home screen. Each
 * tap hides the button, draws the activity's root view into a PNG and saves it to the Pictures
 * folder (API 29 and up) or to [directory]. Failures go to [errorSink].
 */
class FolderProvider(private val activity: HomeActivity, val errorSink: ErrorHandler) {
    /** Where screenshots are written below API 29. */
    val directory: Lazy<File> = lazy {
        File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshots").apply { mkdirs() }
    }

    init {
        val root = activity.rootView
        val button = ImageButton(activity)
        button.setImageResource(android.R.drawable.ic_menu_camera)
        val size = (56 * activity.resources.displayMetrics.density).toInt()
        root.addView(button, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
        button.setOnClickListener { view ->
            activity.lifecycleScope.launch(block = saveFeedback(view, this@FolderProvider, activity))
        }
    }

    /** Draws [root] into a bitmap and saves it as a PNG. */
    fun createFolderIn(root: ViewGroup) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val name = "screenshot_${System.currentTimeMillis()}.png"
        if (SdkLevels.atLeastApi29) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("Could not create $name")
            resolver.openOutputStream(uri).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out!!)
            }
        } else {
            FileOutputStream(File(directory.value, name)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        bitmap.recycle()
    }
}
