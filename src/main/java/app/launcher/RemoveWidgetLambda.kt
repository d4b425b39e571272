/*
 * Transaction callback that removes the stored item whose id the widget request carries.
 */
package app.launcher

class RemoveWidgetLambda(
    private val request: WidgetRequest
) : (AssistantSettings.Session) -> Unit {
    override fun invoke(
        objectProvider: AssistantSettings.Session
    ) {
        objectProvider.removeItem(request.itemId)
    }
}
