/*
 * Builds the weather location dialog with an okay button and a manual-choice checkbox. Its title
 * and message text depend on the fixed flag.
 */
package app.launcher

import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogScope

class FixedLocationDialogCallback(
    private val fixed: Boolean
): (DialogScope) -> Unit {

    override fun invoke(dialog: DialogScope) {
        dialog.run {
            setTitle(
                getText(
                    if (fixed) R.string.weather_location_fixed
                    else R.string.weather_location
                )
            )
            setTag("WEATHER_LOCATION")
            // A SpannableStringBuilder keeps any styling spans of the CharSequence resources it
            // joins.
            val bob = SpannableStringBuilder()
            bob.append(context.getText(R.string.weather_location_fixed_message))
            // With fixed false, the message is the fixed message, a line break, then the notice.
            // With fixed true, it is the fixed message alone.
            if (!fixed) {
                LineBreak.append(bob)
                bob.append(context.getText(R.string.weather_location_notice))
            }
            setMessage(bob)
            addEditText(getText(R.string.button_okay))
            addCheckbox(getText(R.string.weather_location_fixed_choose_manually))
        }
    }
}
