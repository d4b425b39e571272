package app.launcher

import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The options sheet's remove row of a widget: takes it out of the home page's widget stack, and the
 * widget manager frees its host id and deletes its Widget row.
 */
class WidgetRemoveJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) {
        val widget = controller.item as? WidgetRequest ?: return
        controller.lists.widgetInfo.removeItem(widget)
        KoinJavaComponent.get<Toolbar>(Toolbar::class.java).refreshWidget(widget)
    }
}
