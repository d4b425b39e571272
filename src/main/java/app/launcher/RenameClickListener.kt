package app.launcher

import android.view.View

/** Opens the sheet's edit icon or name action (EditIconOrNameDialog, its rename input) from the header's title. */
class RenameClickListener(index: Int, private val dialog: ItemDetailsDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.detailsController.run {
        DetailsClickHandler(this).invoke(createAction(ActionId.EDIT_ICON_OR_NAME), null, view)
    }
}
