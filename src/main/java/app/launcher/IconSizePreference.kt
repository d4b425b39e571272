/*
 * A seek-bar preference that stores an integer under a fixed key and maps it to slider positions
 * through minValue and step. restoreValue checks the bounds and loads currentValue, and onBind
 * must follow it so the slider and label show that value. onBind reuses the slider cached in the
 * Space tag, or inflates it if none is cached. While dragging, the listener updates currentValue
 * and the label and notifies host; it writes to preferences only when the drag finishes.
 */
package app.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import de.Maxr1998.modernpreferences.PreferencesAdapter
import de.Maxr1998.modernpreferences.views.ModernSeekBar

class IconSizePreference : ActionPreference("dralalio.launcher.key.ICON_SIZE_PERCENTAGE") {

    var minValue = 0
    var maxValue = 0
    var step = 1
    var currentValue = 0
    var defaultValue: Int? = null
    var formatter: (Int) -> String = DefaultProgressFormatter.INSTANCE

    override fun onBind(holder: PreferencesAdapter.ViewHolder) {
        super.onBind(holder)
        with(holder.itemView as ViewGroup) {
            background = null
            clipChildren = false

            with(holder.zdBl6zzRvy6gc8Yf.layoutParams as ConstraintLayout.LayoutParams) {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Converts 40 dp to pixels, for example 100 at a density of 2.5.
                bottomMargin = (40 * resources.displayMetrics.density).toInt()
                holder.zdBl6zzRvy6gc8Yf.layoutParams = this
            }
            with(holder.On3toRghGIlOAlG.layoutParams as ConstraintLayout.LayoutParams) {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                holder.On3toRghGIlOAlG.layoutParams = this
            }
            holder.XZ4GBGD6aBHTu9SP36tmnzrpovKyP?.let { view ->
                with(view.layoutParams as ConstraintLayout.LayoutParams) {
                    bottomMargin = 0
                    view.layoutParams = this
                }
            }

            val space: Space = holder.NuaRF5ryq0cioIh7YQbxoFw6 as Space
            // The slider is cached in the Space tag and the label in the slider tag, so a rebind
            // reuses both instead of inflating the layout again.
            val seekBar: ModernSeekBar = space.tag as? ModernSeekBar
                ?: LayoutInflater.from(space.context).inflate(R.layout.map_preference_widget_seekbar, this)
                    .findViewById<ModernSeekBar>(android.R.id.progress)!!

            val textView: TextView = (seekBar.tag as? TextView) ?: findViewById<TextView>(R.id.progress_text)!!

            seekBar.isEnabled = enabled
            // For min 50, max 150 and step 10, max becomes 10; a current value of 80 gives
            // progress 3. The division truncates, so values between steps round down.
            seekBar.max = (maxValue - minValue) / step
            seekBar.progress = (currentValue - minValue) / step
            seekBar.setHasTickMarks(false)
            this@IconSizePreference.defaultValue?.let {
                seekBar.setDefault((it - minValue) / step)
            }
            val keyText = textView
            seekBar.setOnSeekBarChangeListener(
                SeekBarProgressListener { progress: Int, finished: Boolean ->
                    if (finished) {
                        // Saves currentValue, the last value set during the drag, because the
                        // finished callback does not compute a new value from progress.
                        preferences?.edit {
                            putInt(key, currentValue)
                        }
                    } else {
                        // Turns a slider position back into a value: with min 50 and step 10,
                        // progress 3 gives 80.
                        val newValue = minValue + progress * step
                        host?.onProgressChanged(holder, newValue)
                        currentValue = newValue
                        keyText.text = formatter(newValue)
                    }
                })
            space.tag = seekBar

            textView.isEnabled = enabled
            textView.text = formatter(currentValue)
            seekBar.tag = textView
        }
    }

    override fun restoreValue() {
        // check throws IllegalStateException, so bad bounds fail at load time rather than
        // producing a negative slider range.
        check(minValue <= maxValue) { "Minimum value can't be greater than maximum!" }
        defaultValue?.let {
            check(it in minValue..maxValue) { "Default value must be in between min and max!" }
        }

        val default = defaultValue ?: minValue
        // Falls back to the default, or to minValue if none is set, when no preferences are
        // available.
        currentValue = preferences?.getInt(key, default) ?: default
    }

    override fun getWidgetLayout(): Int = R.layout.map_preference_widget_seekbar_stub

    interface PreferenceHost {

        fun onProgressChanged(holder: RecyclerView.ViewHolder?, value: Int)
    }

    var host: PreferenceHost? = null
}
