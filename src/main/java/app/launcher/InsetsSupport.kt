package app.launcher

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.reflect.Method
import java.util.WeakHashMap

/* What the status guard's insets listener (InsetsListenerImpl) works with: the window insets and the views around them. */

/** A view's window insets: the system window's [getLeft], [getTop], [getRight], [getBottom] and builders of changed copies. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsetsCompat) {
    fun getLeft() = impl.systemWindowInsetLeft
    fun getTop() = impl.systemWindowInsetTop
    fun getRight() = impl.systemWindowInsetRight
    fun getBottom() = impl.systemWindowInsetBottom

    /** The platform's insets; null when there are none. */
    fun toWindowInsets(): WindowInsets? = impl.toWindowInsets()

    /** Builds a copy of [insets] with other system window insets. */
    open class BuilderImpl(insets: WindowInsetsWrapper) {
        private val builder = WindowInsetsCompat.Builder(insets.impl)

        fun setSystemWindowInsets(insets: Insets) {
            builder.setSystemWindowInsets(insets)
        }

        fun build() = WindowInsetsWrapper(builder.build())
    }

    /** The builder on API 30 and later. */
    class BuilderImpl30(insets: WindowInsetsWrapper) : BuilderImpl(insets)

    /** The builder on API 29. */
    class BuilderImpl29(insets: WindowInsetsWrapper) : BuilderImpl(insets)

    /** The builder before API 29. */
    class LegacyBuilderImpl(insets: WindowInsetsWrapper) : BuilderImpl(insets)

    companion object {
        @JvmStatic
        fun fromWindowInsets(view: View, insets: WindowInsets) =
            WindowInsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}

/** Insets of the four edges. */
object EdgeInsets {
    @JvmStatic
    fun of(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)
}

/**
 * A window's content whose [anchorView] is kept below the top inset, with a status bar guard view ([statusGuard]) added
 * to [hostGroup] behind the status bar; [consumesTopInset] keeps the top inset for the content even while the guard shows.
 */
class InsetsHost(
    @JvmField val context: Context,
    @JvmField val hostGroup: ViewGroup,
    @JvmField var anchorView: View?,
    @JvmField val consumesTopInset: Boolean,
) {
    @JvmField var insetsRect: Rect? = null
    @JvmField var tempRect: Rect? = null
    @JvmField var statusGuard: View? = null
}

/** The view's hidden method that takes the insets a view fits (View.computeFitSystemWindows); null where it is not found. */
object ViewGroupMethods {
    @JvmField
    val computeInsetsMethod: Method? = try {
        View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java).apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }
}

/** An animation running on a view. */
class ViewAnimation

/** Views' insets and flags. */
object ViewSupport {
    /** The animations running on views. */
    @JvmField
    val animators = WeakHashMap<View, ViewAnimation>()

    /** The insets of the window that [view] is in; null when it is not attached. */
    @JvmStatic
    fun getRootWindowInsets(view: View): WindowInsetsWrapper? = ViewCompat.getRootWindowInsets(view)?.let { WindowInsetsWrapper(it) }

    object ViewInfo {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getSystemUiVisibility(view: View) = view.systemUiVisibility
    }

    object InsetsDispatch {
        /** Lets [view] apply [insets] itself; gives what it leaves. */
        @JvmStatic
        fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
    }
}

/** Resources by id. */
object ResUtils {
    @JvmStatic
    fun resolveColor(context: Context, resId: Int) = ContextCompat.getColor(context, resId)
}
