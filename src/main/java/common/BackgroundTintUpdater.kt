package common

import dralalio.launcher.theming.BackgroundTintView

/** Shows the background tint in the observed colour; a null colour fades the tint out. */
class BackgroundTintUpdater(private val view: BackgroundTintView) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        if (value == null) {
            view.setShowTint(false)
        } else {
            view.setBackgroundColor(value)
            view.setShowTint(true)
        }
    }
}
