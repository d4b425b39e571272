package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * The look screen's icon size slider host: told of each value while the slider is dragged. The
 * value is stored when the drag ends (IconSizePreference), and the home page redraws its icons
 * then; the code shows nothing to do before that, so a drag's values are only kept.
 */
class IconSizeChangeListener(private val screen: BaseScreen) : IconSizePreference.PreferenceHost {
    var lastValue = 0
        private set

    override fun onProgressChanged(holder: RecyclerView.ViewHolder?, value: Int) {
        lastValue = value
    }
}
