package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.util.Size
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * The home page's layout metrics, as the pages read them (implemented by HomePaddingController).
 */
interface PaddingProvider {
    /** The window's system bar and cutout insets the home page lays out within. */
    fun getMargin(): Insets

    /** The system gesture insets; zero where the platform reports none. */
    fun getContentBounds(): Insets

    /** Takes new window insets; true when they differ from the previous ones. */
    fun canAcceptItem(insets: WindowInsetsCompat): Boolean

    /** Whether the widget stack has taken the clock's place at the top of the home page. */
    fun isClockSwappedWithWidget(): Boolean

    /** The favorites' top padding: the space the glance (or the widget stack in its place) takes. */
    fun getColumnCount(): Int

    fun getPaddingTop(): Int

    fun getCellHeight(): Int

    fun getCellWidth(): Int

    fun getWidgetId(): Int

    fun getScale(): Float

    fun getWidgetModel(): WidgetModel

    fun numRows(): Int

    fun getDefaultHeight(): Int

    fun getMaxWidth(): Int

    fun getOffset(): Int

    fun isAttached(): Boolean

    fun getRemainingHeight(size: Int, offset: Int): Int

    /** [padding] held within the range the clock and calendar rows allow; 0 gives the least. */
    fun computeFavoritesTopPadding(padding: Int): Int

    fun measureSpan(i: Int, i1: Int): Int

    fun getSpanCount(): Int

    fun getMinHeight(): Int

    fun setTopOffset(offset: Int)

    fun addLayoutListener(listener: LayoutListener)

    fun removeLayoutListener(listener: LayoutListener)

    fun getWidgetSize(provider: AppWidgetProviderInfo): Size

    fun refresh()

    fun clearCache()

    fun setSpanX(height: Int)

    fun setPadding(favoritesTopPadding: Int)

    /** Hears when the home layout is recomputed. */
    interface LayoutListener {
        fun onLayoutChanged(provider: PaddingProvider)

        fun onTopPaddingChanged()

        fun onPaddingChanged()

        fun onMinTopInsetChanged()
    }
}
