package app.launcher

import android.view.View

/** The "edit favorites" item of the home widget options. */
class EditFavoritesHandler(private val component: NotificationState) : (View) -> Unit {
    override fun invoke(view: View) {
        component.pageManager.editFavorites()
    }
}
