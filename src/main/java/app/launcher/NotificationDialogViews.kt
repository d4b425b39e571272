package app.launcher

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The text of [view], or null when it holds none. */
fun textOf(view: TextView): String? = view.text?.toString()

/** Runs [block] once [recyclerView]'s item animations have finished, at once when none runs. */
fun runWhenIdle(recyclerView: RecyclerView, block: () -> Unit) {
    val animator = recyclerView.itemAnimator
    if (animator != null && animator.isRunning) {
        animator.isRunning { block() }
    } else {
        block()
    }
}

/** The colour the theme gives [attr]. */
fun Context.resolveColorAttr(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** Tints this image with [color]. */
fun ImageView.applyImageTint(color: ColorStateList) {
    imageTintList = color
}

/** Whether the item has a settings page that its dialog header opens on a long click. */
fun ItemInfo.hasHeaderAction(): Boolean = itemKey.packageName.isNotEmpty()
