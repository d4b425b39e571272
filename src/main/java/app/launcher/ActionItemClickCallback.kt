package app.launcher

/** A shortcut row's tap: the shortcut starts as a tap on it anywhere else starts it, and the sheet closes. */
class ActionItemClickCallback(private val clickEvent: ClickEvent, private val dialog: ItemDetailsDialog) : Transformer<ActionItem, Unit> {
    override fun invoke(input: ActionItem) {
        input.target.startItem(clickEvent)
        dialog.dismiss()
    }
}
