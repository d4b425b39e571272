/*
 * Loads the dialog item's icon using the image view's context and sets it on the view, inside a
 * suspending call.
 */
package app.launcher

import android.widget.ImageView

class DialogHeaderIconLoader(_view: ImageView, _dialog: ItemDetailsDialog) {
    private val view = _view
    private val dialog = _dialog

    suspend fun load() {
        val item = dialog.item
        val context = view.context

        view.setImageDrawable(item.loadIcon(context))
    }
}
