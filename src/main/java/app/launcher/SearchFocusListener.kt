package app.launcher

import android.view.View

/**
 * Focus changes of the search field: gaining focus restarts the scroll distance after which the
 * keyboard is hidden; losing it hides the keyboard.
 */
class SearchFocusListener(val controller: SearchBarController) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            controller.scrollDistance = 0
        } else {
            controller.activity.inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
