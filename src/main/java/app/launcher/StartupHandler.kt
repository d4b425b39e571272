package app.launcher

import android.view.inputmethod.InputMethodManager

/** Keeps the settings activity's input method manager for the settings pages. */
class StartupHandler {
    private var inputMethodManager: InputMethodManager? = null

    fun setInputMethodManager(inputMethodManager: InputMethodManager) {
        this.inputMethodManager = inputMethodManager
    }
}
