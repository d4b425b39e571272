package app.launcher

import android.graphics.Color

/**
 * Colours the glance tile's texts for the wallpaper: dark when the home screen draws dark text
 * (ColorScheme.isDarkText), light otherwise, and again whenever that changes.
 */
class GlanceTileBinder(
    private val holder: GlanceTileViewHolder,
    tileSource: SessionProvider,
    private val colors: ColorScheme
) : ColorScheme.ThemeListener {

    init {
        applyColors()
        colors.events().register(this)
    }

    override fun onDarkModeChanged() {
    }

    override fun onDarkTextChanged() = applyColors()

    private fun applyColors() {
        val color = if (colors.isDarkText) 0xDE000000.toInt() else Color.WHITE
        for (text in listOf(holder.clockText, holder.dateText, holder.primaryEventText, holder.secondaryEventText,
                holder.temperatureText, holder.batteryText)) {
            text.setTextColor(color)
        }
    }
}
