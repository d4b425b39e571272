/*
 * Transaction callback that reloads the stored entry for the request and overwrites only the
 * minimum and maximum widths and heights that are non-null. It then saves the entry through
 * createShortcut and returns that call's result.
 */
package app.launcher

class UpdateWidgetLambda(
    private val request: WidgetRequest,
    private val w1: Int?,
    private val h1: Int?,
    private val w2: Int?,
    private val h2: Int?
) : (AssistantSettings.Session) -> Any? {
    override fun invoke(
        objectProvider: AssistantSettings.Session
    ): Any? {
        val entry = objectProvider.resolve(request).toEntry()
        w1?.let {
            entry.minWidth = it
        }
        h1?.let {
            entry.minHeight = it
        }
        w2?.let {
            entry.maxWidth = it
        }
        h2?.let {
            entry.maxHeight = it
        }
        return objectProvider.createShortcut(entry)
    }
}
