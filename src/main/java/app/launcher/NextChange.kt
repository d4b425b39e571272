package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * The weather row of the glance (ClockWidgetItem): the temperature [text] and the condition's icon
 * ([iconRes]), as WeatherData.findNextChange gives them from [currentStartTimestamp] on.
 */
data class NextChange(
    @JvmField val currentStartTimestamp: Long,
    @JvmField val text: String,
    @JvmField val iconRes: Int
) {
    fun getIcon(context: Context): Drawable? = AppCompatResources.getDrawable(context, iconRes)
}
