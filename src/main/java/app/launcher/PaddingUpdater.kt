/*
 * Sets a view's bottom padding to its initial bottom padding plus the bottom system-bar inset (16
 * + 48 gives 64), leaving the other sides unchanged; one shared instance.
 */
package app.launcher

import android.graphics.Rect
import android.view.View

class PaddingUpdater private constructor() : Function4<View, SystemBarInsets, Rect, Rect, Unit> {
    override fun invoke(view: View, insetsS: SystemBarInsets, initialPadding: Rect, initialMargin: Rect) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialPadding.bottom + insetsS.bottom)
    }

  companion object {
        val Instance = PaddingUpdater()
  }
}
