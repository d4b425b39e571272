package app.launcher

class RemoveWidgetLambda(
    private val request: WidgetRequest
) : (AssistantSettings.Transaction) -> Unit {
    override fun invoke(
        objectProvider: AssistantSettings.Transaction
    ) {
        // Deletes by stored id only; the host widget ID is released by the caller.
        objectProvider.delete(request.id)
    }
}
