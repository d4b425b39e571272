/*
 * Passes the item, with the options' dialogs and categories, to the options' event sink expand
 * call.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateCategories(options: AppCategoryOptions, item: ItemInfo) {
  options.eventSink.expand(item, options.dialogs, options.categories)
}
